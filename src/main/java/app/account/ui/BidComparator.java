/*
 * Orders drawer menu items by their index value, for use with Kotlin's sortedWith when sorting
 * routes.
 */
package app.account.ui;

import java.util.Comparator;

import drawer.model.MenuItem;

public final class BidComparator implements Comparator {
    public final int index;

    public BidComparator(int index) {
        this.index = index;
    }

    /** The drawer's menu order (by MenuItem.index), as the dashboard view model sorts its routes. */
    public BidComparator() {
        this(0);
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both branches compare identically, so every index value yields the same ascending order;
        // passing anything but a MenuItem throws ClassCastException.
        switch (this.index) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((MenuItem) first).getIndex(), ((MenuItem) second).getIndex());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((MenuItem) first).getIndex(), ((MenuItem) second).getIndex());
        }
    }
}
