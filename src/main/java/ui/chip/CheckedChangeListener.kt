/*
 * Reacts to a compound button's checked change in one of two ways chosen by kind. Kind 1 treats
 * the owner as the contact details screen: it reports an analytics event with six string
 * parameters and shows or hides the interview address section. Any other kind treats the owner as
 * the deactivate question screen and shows its edit text only while checked.
 */
package ui.chip

import app.user.prefs.AnalyticsEvent
import android.view.View
import android.widget.CompoundButton
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import app.profile.DeactivateQuestionFragment
import app.ui.credits.CommonUtils
import app.util.MapUtils
import app.ui.text.CommonUtilsKt

/** Checked-change callback; [kind] selects what [owner] is and how it reacts. */
class ChipGroupOnCheckedChangeListener(
    @JvmField val owner: Any?,
    @JvmField val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    /**
     * The owner must be the fragment type that matches kind; any other type throws
     * ClassCastException on the cast.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            1 -> {
                val event = AnalyticsEvent.CONTACT_DETAILS_INTERVIEW_DIFFER
                val fragment = owner as ContactDetailsFragment
                val pair = Pair("page", CommonUtilsKt.pageName(fragment))
                val pair1 = Pair("screen_name", CommonUtilsKt.screenName(fragment))
                val post = fragment.jobPost
                // With no job post, the safe calls yield null, so job_edit and job_id are sent as
                // the text "null".
                val pair2 = Pair("job_edit", post?.hasJobId().toString())
                val post1 = fragment.jobPost
                val pair3 = Pair("job_id", post1?.jobId.toString())
                val pair4 = Pair("job_interview_address_is_differ", isChecked.toString())
                val pair5 = Pair("is_first_job", fragment.isPostJobV2.toString())
                CommonUtils.trackEvent(
                    fragment, event, MapUtils.mapOfPairs(pair, pair1, pair2, pair3, pair4, pair5)
                )
                // The interview address section is shown only when it differs
                val llInterview = fragment.binding.llInterview
                if (isChecked) {
                    CommonUtilsKt.show(llInterview)
                } else {
                    CommonUtilsKt.hide(llInterview)
                }
            }
            else -> {
                val binding = (owner as DeactivateQuestionFragment).binding
                // GONE, unlike INVISIBLE, also frees the field's layout space while unchecked.
                binding.editText.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        }
    }
}
