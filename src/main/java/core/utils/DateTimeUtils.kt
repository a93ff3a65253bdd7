package core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO-8601 text of instants as the SDK stores them (UTC, milliseconds), and back.
 */
object DateTimeUtils {
    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    private fun formatter(): SimpleDateFormat =
        SimpleDateFormat(ISO_PATTERN, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun format(date: Date): String = formatter().format(date)

    /** Throws java.text.ParseException for text not in the stored form. */
    @JvmStatic
    fun parse(isoText: String): Date = formatter().parse(isoText)!!
}
