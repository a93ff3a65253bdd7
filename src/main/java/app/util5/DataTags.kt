package app.util5

import androidx.work.Logger

object DataTags {
    /**
     * Log tag for data logging, built through Logger.tagWithPrefix.
     */
    val TAG: String = Logger.tagWithPrefix("Data")
}
