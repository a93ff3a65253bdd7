package app.profile

import androidx.core.os.bundleOf
import crash.CrashReporter

object AppFeedbackSheetFactory {
    /**
     * Creates a new AppRatingBottomSheet with its source and trigger arguments set.
     *
     * @param source Event source for analytics
     * @param trigger Trigger value passed on to analytics
     * @return A new AppRatingBottomSheet instance, with arguments set
     */
    fun create(source: String, trigger: String): AppRatingBottomSheet {
        val sheet = AppRatingBottomSheet()

        // onCreate reads these back, so the keys must stay "source" and TRIGGER_APP_RATING.
        sheet.arguments = bundleOf(
            "source" to source,
            AppRatingBottomSheet.TRIGGER_APP_RATING to trigger
        )

        // Log line stamped with the time elapsed since the logger started
        CrashReporter.getInstance().log("Log : opening AppFeedbackBottomSheetNew")

        return sheet
    }
}
