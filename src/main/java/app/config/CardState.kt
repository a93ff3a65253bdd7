package app.config

/**
 * Size of the dashboard job cards: SmallCard while the job list scrolls, FullCard once it has
 * rested (BaseJobListFragment.handleScrollState).
 */
sealed class CardState {
    object SmallCard : CardState()

    object FullCard : CardState()
}
