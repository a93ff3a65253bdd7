package app.util5

import androidx.work.Logger as LogManager

object DataTags {
    /**
     * Log tag for data logging, built through LogManager.tagWithPrefix.
     */
    val TAG: String = LogManager.tagWithPrefix("Data")
}
