package utils

import com.lanletra.recruiter.base.entitiesv2.parseDate as parseServerDate
import java.util.Date

/** Date helpers of the job cards (the job-boost card's timers). */
object JobUiUtils {
    /**
     * Parses a server timestamp ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC) with the job list's parser.
     * A text that does not parse gives the current time, so the card shows no elapsed time.
     */
    @JvmStatic
    fun parseDate(dateString: String?): Date =
        dateString?.let { parseServerDate(it) } ?: Date()
}
