package app.credits.ui

import java.util.Date

/**
 * The credit screens' helpers under the holder name their callers use; each hands on to the
 * top-level function in CreditUiUtils.kt.
 */
object CreditUiUtils {

    /** See the top-level [app.credits.ui.parseTimestamp]: unparsable input gives the current time. */
    fun parseTimestamp(timestamp: String): Date = timestamp.parseTimestamp()

    /** Null, empty, "NA" or "0 km" in any case count as not applicable. */
    fun isBlankOrNotApplicable(value: String?): Boolean = app.credits.ui.isBlankOrNotApplicable(value)
}
