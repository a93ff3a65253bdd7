package app.util5

import androidx.work.Logger

object InputMergerTags {
    /**
     * Log tag for input merging, built through Logger.tagWithPrefix.
     */
    val TAG: String = Logger.tagWithPrefix("InputMerger")
}
