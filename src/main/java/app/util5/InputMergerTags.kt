package app.util5

import androidx.work.Logger as LogManager

object InputMergerTags {
    /**
     * Log tag for input merging, built through LogManager.tagWithPrefix.
     */
    val TAG: String = LogManager.tagWithPrefix("InputMerger")
}
