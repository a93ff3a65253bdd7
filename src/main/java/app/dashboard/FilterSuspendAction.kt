package app.dashboard

suspend fun FilterSuspendAction(applyFilter: Q3.W0_2?, fragment: ActiveJobsFragment) {
    // A null filter leaves the adapter untouched.
    if (applyFilter != null) {
        fragment.getAdapter().t(
            applyFilter,
        )
    }
}
