package referrer

import com.lanletra.recruiter.broadcasts.InstallReceiver
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Reads the UTM values out of a Play install-referrer string, with the same patterns and decoding
 * as InstallReceiver.
 */
class ReferrerParser {

    /** The first match's value, URL-decoded; null without a match or when decoding fails. */
    fun extractValue(matcher: Matcher): String? = InstallReceiver().extractUtmValue(matcher)

    companion object {
        @JvmField
        val SOURCE_PATTERN: Pattern = InstallReceiver.UTM_SOURCE_PATTERN

        @JvmField
        val MEDIUM_PATTERN: Pattern = InstallReceiver.UTM_MEDIUM_PATTERN

        @JvmField
        val CAMPAIGN_PATTERN: Pattern = InstallReceiver.UTM_CAMPAIGN_PATTERN

        @JvmField
        val CONTENT_PATTERN: Pattern = InstallReceiver.UTM_CONTENT_PATTERN

        @JvmField
        val TERM_PATTERN: Pattern = InstallReceiver.UTM_TERM_PATTERN
    }
}
