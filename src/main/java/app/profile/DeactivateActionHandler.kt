/*
 * Handles clicks in the deactivate-question dialog, choosing what to do by kind. Kinds 0 and 1
 * only dismiss the dialog. Any other kind gathers the checked reasons and opens
 * DeactivateOtpDialogFragment. It reads the checkboxes and reasonText through the fragment's
 * binding, so it must run only after onCreateView has set that binding.
 */
package app.profile

import android.os.Bundle
import android.view.View
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import org.json.JSONArray

class DeactivateActionHandler(
    private val kind: Int,
    private val fragment: DeactivateQuestionFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0, 1 -> {
                fragment.dismiss()
            }

            else -> {
                // Reason ids are added in the order 0, 1, 2, 4, then 3. That order comes from
                // these checks, not from the screen. For example, with checkBox0 and checkBox3
                // checked and "too busy" typed, the array becomes [0,3] and text becomes "too
                // busy".
                val array = JSONArray()
                if (fragment.binding.checkBox0.isChecked) {
                    array.put(0)
                }
                if (fragment.binding.checkBox1.isChecked) {
                    array.put(1)
                }
                if (fragment.binding.checkBox2.isChecked) {
                    array.put(2)
                }
                if (fragment.binding.checkBox4.isChecked) {
                    array.put(4)
                }
                // The typed reason is read only when checkBox3 is checked; otherwise an empty
                // string is sent as EXTRA_DATA.
                var text: String = "";
                if (fragment.binding.checkBox3.isChecked) {
                    array.put(3)
                    text = fragment.binding.reasonText.text.toString()
                }

                val context = fragment.context
                if (context != null) {
                    CommonUtils.logEvent(context, AnalyticsEvent.DEACTIVATE_SHEET_SHOWN)
                }
                val deactivateBottomSheetFragment = DeactivateOtpDialogFragment()
                // A fresh Bundle is set first, so both getArguments() calls below find it. Both
                // values go in as strings, with the ids as JSON text.
                deactivateBottomSheetFragment.setArguments(Bundle())
                deactivateBottomSheetFragment.getArguments()
                    ?.putString("EXTRA_DATA", text)
                deactivateBottomSheetFragment.getArguments()
                    ?.putString("Parcelable_Data", array.toString())
                val fm = fragment.getActivity()?.getSupportFragmentManager()
                deactivateBottomSheetFragment.show(
                    fm!!,
                    "DeactivateBottomSheet"
                )
                // The question dialog closes only after the OTP dialog has been handed to the
                // activity's fragment manager.
                fragment.dismiss()
            }
        }
    }
}
