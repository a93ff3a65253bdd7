package dashboard

/**
 * What DashboardViewModel's job fetch shows: Loading until the fetch ends, then SuccessResult with
 * the jobs or ErrorResult with a message.
 */
sealed class DashboardState {
    object Loading : DashboardState() {
        override fun toString(): String = "Loading"
    }
}
