package app.account.ui;

import java.util.Comparator;

import drawer.model.MenuItem2;

public final class BidComparator implements Comparator {
    public final int index;

    public BidComparator(int index) {
        this.index = index;
    }

    /** The drawer's menu order (by MenuItem2.index), as the dashboard view model sorts its routes. */
    public BidComparator() {
        this(0);
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both branches compare MenuItem2.index, so every index value yields the same ordering.
        switch (this.index) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((MenuItem2) first).index, ((MenuItem2) second).index);
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((MenuItem2) first).index, ((MenuItem2) second).index);
        }
    }
}
