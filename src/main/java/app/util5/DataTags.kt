package app.util5

object DataTags {
    /**
     * Log tag for data logging, built through LogManager.tagWithPrefix.
     */
    val TAG: String = LogManager.tagWithPrefix("Data")
}
