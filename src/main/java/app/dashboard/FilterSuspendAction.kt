/*
 * Passes non-null paging data to the adapter's t; null does nothing.
 */
package app.dashboard

suspend fun FilterSuspendAction(applyFilter: androidx.paging.PagingData<*>?, fragment: ActiveJobsFragment) {
    if (applyFilter != null) {
        fragment.getAdapter().t(
            applyFilter,
        )
    }
}
