package app.banner2

/**
 * What CreditsViewModel shows: InitialCreditsState until a load ends, then CreditsLoaded with the
 * credit rows or CreditsError with a message.
 */
sealed class CreditsResult

/** No load has finished yet. */
object InitialCreditsState : CreditsResult() {
    override fun toString(): String = "Initial"
}
