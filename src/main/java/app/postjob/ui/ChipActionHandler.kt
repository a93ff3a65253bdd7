/*
 * Applies a chip click on the second job-posting page, with clickId choosing the field. For ids 0
 * and 1 the argument is the clicked chip view. Id 0 clears the working-days fields and id 1 clears
 * the prior-experience fields. In both cases the chip is removed from its group, and the group is
 * redrawn from elements with nothing selected. Any other id takes an index into elements and sets
 * English fluency, its chip text and an analytics event.
 */
package app.postjob.ui

import android.view.View
import app.ui.credits.logEvent
import app.ui.text.resetTextStyle
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.base.entitiesv2.IdLabelObject
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

class ChipActionHandler(private val page: PostJobPageTwo, private val elements: List<IdLabelObject>, private val clickId: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (clickId) {
            0 -> {
                p1 as View
                page.jobPost.workingDayUser =  true
                page.jobPost.workingDays=null
                page.hideLayout()
                page.jobPost.workingDaysCustomText=null
                page.binding.WorkingDaysChipGroup.removeView(p1)
                val h = page.binding.WorkingDaysChipGroup
                page.renderWorkingDaysChips(elements, h, null)
            }
            1->{
                p1 as View
                page.jobPost.priorExperienceType=null
                page.jobPost.priorExperienceText = null
                page.hideLayout()
                page.binding.IndustryChipGroup.removeView(p1)
                val f1 = page.binding.IndustryChipGroup
                page.renderIndustryChips(elements, f1, null)
            }
            else->{
                // Here the argument is a position in elements, not a view; for example, 1 picks
                // elements[1].
                p1 as Int
                page.hideLayout()
                page.binding.chipEnglish.show()
                page.binding.rvEnglish.setGone()
                page.binding.chipEnglish.text = elements[p1].label
                // Fluency is stored as the id in string form, so id 3 becomes "3".
                page.jobPost.englishFluency = "${elements[p1].id}"
                page.logEvent(
                    AnalyticsEvent.POST_PAGETWO_ENGLISH_FLUENCY_SELECTED, mapOf(
                        "job_id" to "${page.jobPost.jobId}",
                        "english_fluency" to "${elements[p1].label}",
                        "job_edit" to "${page.jobPost.hasJobId()}",
                        "is_first_job" to "${page.isDraft}"
                    )
                )
                // Once a fluency is stored, the label style is reset with the new value and the
                // error text is hidden.
                page.jobPost.englishFluency.also{
                    page.binding.tvEnglishLabel.resetTextStyle(it)
                    page.binding.tvEnglishError.setGone()
                }
            }
        }
    }
}
