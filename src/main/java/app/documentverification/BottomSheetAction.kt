/*
 * Turns an integer id into one bottom-sheet action on the verification dialog, so the sheet can
 * hold it as a plain () -> Unit. Ids 0, 2 and any other value log an analytics event tagged with
 * the upload variant before dismissing, and ids 1, 2 and the rest call the dialog's matching
 * callback after dismissal.
 */
package app.documentverification

import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs

internal class BottomSheetAction(
    private val dialog: DocumentVerificationDialog,
    private val id: Int
) : () -> Unit {
    override fun invoke() {

        when (id) {
            0 -> {
                val event = AnalyticsEvent.DV_BS_CLOSED
                // The variant comes from the doc_upload_variant preference, and events are tagged
                // VARIATION_B when it is unset.
                val variant = AppPrefs.preferences.getString("doc_upload_variant", null) ?: "VARIATION_B"
                dialog.trackFragmentEvent(event, mapOf("variant" to variant))

                dialog.dismiss()
            }

            1 -> {
                dialog.dismiss()
                dialog.onDismiss()

            }

            2 -> {
                val event = AnalyticsEvent.DV_BS_VERIFY_LATER_CLICKED
                val experiment = AppPrefs.preferences.getString("doc_upload_variant", null) ?: "VARIATION_B"
                dialog.trackFragmentEvent(event, mapOf("variant" to experiment))

                dialog.dismiss()
                dialog.onVerifyLater()

            }

             else -> {
                val event = AnalyticsEvent.DV_BS_VERIFY_NOW_CLICKED
                val experiment = AppPrefs.preferences.getString("doc_upload_variant", null) ?: "VARIATION_B"
                dialog.trackFragmentEvent(event, mapOf("variant" to experiment))

                dialog.dismiss()
                dialog.onVerifyNow()

            }
        }
    }
}
