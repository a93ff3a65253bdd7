/*
 * Clickable text span shared by two owners: each constructor stores its owner as Any, and both
 * onClick and updateDrawState branch on its runtime type. For the post job page, a click reveals
 * the interview address input, hooks a text listener, hides the static text and logs an analytics
 * event. For a SwitchableFieldHolder it only raises a state flag.
 */
package app.postjob.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.ui.credits.trackFragmentEvent
import app.ui.text.SwitchableFieldHolder
import app.ui.text.addAfterTextChangedListener
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

class InterviewAddressLinkSpan : ClickableSpan {
    private val self: Any

    constructor(self: PostJobPageTwo) {
        this.self = self
    }

    constructor(self: SwitchableFieldHolder) {
        this.self = self
    }

    override fun onClick(widget: View) {
        when (self) {
            is PostJobPageTwo -> {
                val page = self
                // Swap the interview address text for its editable input
                page.binding.tilInterviewAddress.show()

                page.binding.etInterviewAddress.addAfterTextChangedListener(PostJobPageTwoCallback(page, 28))

                page.binding.tvInterviewAddress.setGone()

                // Track Analytics Event
                page.trackFragmentEvent(
                    AnalyticsEvent.POST_PAGETWO_INTERVIEW_ADDRESS_EDIT_CLICKED,
                    hashMapOf(
                        "job_edit" to page.jobPost.hasJobId().toString(),
                        "job_id" to page.jobPost.jobId.toString(),
                        "whatsapp_contact" to page.binding.detailsInput.text.toString(),
                        "is_first_job" to page.isDraft.toString()
                    )
                )
            }
            else -> {
                // Only the two constructor types can reach this point, so the cast holds; with no
                // stateHolder the click does nothing.
                val holder = self as SwitchableFieldHolder
                val stateHolder = holder.stateHolder
                if (stateHolder != null) {
                    stateHolder.flag.value = true
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (self) {
            is PostJobPageTwo -> {
                super.updateDrawState(ds)
                // Only the page variant drops the underline; the holder variant keeps the default
                // link styling from ClickableSpan.
                ds.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(ds)
            }
        }
    }
}
