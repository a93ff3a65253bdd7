package app.dashboard

suspend fun UnderReviewFragment.underReviewRefresh(
    isRefreshed: Any?,
) {
    // Null or false skips the adapter call; the refresh flag below is reset either way, so the next
    // request reloads again.
    if ((isRefreshed as Boolean?) == true) {
        requireAdapter().refresh()
    }
    viewModel.underReviewJobRefresh.value = false
}
