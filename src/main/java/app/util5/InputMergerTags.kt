package app.util5

object InputMergerTags {
    /**
     * Log tag for input merging, built through LogManager.tagWithPrefix.
     */
    val TAG: String = LogManager.tagWithPrefix("InputMerger")
}
