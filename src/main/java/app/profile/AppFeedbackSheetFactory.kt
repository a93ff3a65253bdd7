package app.profile

import androidx.core.os.bundleOf
import crash.CrashReporter
import crashlog.CrashLogTask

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
        val logger = CrashReporter.getInstance().logger
        // The value is in milliseconds, so a logger started at 1000 and read at 4500 gives 3500.
        val elapsed = System.currentTimeMillis() - logger.startTime
        logger.workers.common.submit(
            CrashLogTask(logger, elapsed, "Log : opening AppFeedbackBottomSheetNew", 0)
        )

        return sheet
    }
}
