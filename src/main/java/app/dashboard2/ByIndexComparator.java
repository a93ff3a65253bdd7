/*
 * Orders JobPostRequestHolder items by widgetConfig.getOrder() through Kotlin compareValues, which
 * puts null before any non-null value. Every mode value compares the same way, and items of any
 * other type throw ClassCastException.
 */
package app.dashboard2;

import java.util.Comparator;

import models.JobPostRequestHolder;

public final class ByIndexComparator implements Comparator {
    public final int mode;

    public ByIndexComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((JobPostRequestHolder) obj).widgetConfig.getOrder(), ((JobPostRequestHolder) obj2).widgetConfig.getOrder());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((JobPostRequestHolder) obj).widgetConfig.getOrder(), ((JobPostRequestHolder) obj2).widgetConfig.getOrder());
        }
    }
}
