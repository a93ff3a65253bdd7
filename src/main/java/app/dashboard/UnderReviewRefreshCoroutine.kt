package app.dashboard

suspend fun UnderReviewFragment.underReviewRefresh(
    isRefreshed: Any?,
) {
    // Null or false skips the adapter call; the refresh flag below is set to true either way.
    if ((isRefreshed as Boolean?) == true) {
        requireAdapter().e.g.d()
    }
    viewModel.underReviewJobRefresh.value = true
}
