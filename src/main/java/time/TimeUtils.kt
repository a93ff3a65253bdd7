package time

import core.utils.DateTimeUtils
import java.util.Date

/** The current time in the forms the SDK sends and stores. */
object TimeUtils {
    @JvmStatic
    fun currentSeconds(): Long = System.currentTimeMillis() / 1000

    @JvmStatic
    fun currentISOTime(): String = DateTimeUtils.format(Date())
}
