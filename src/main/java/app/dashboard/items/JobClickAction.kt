/*
 * Click listener for rows held by a DashboardViewHolder. For a draft it logs an analytics event
 * with the job id and a session id, then asks the fragment to open the draft. Otherwise it places
 * the job menu beside the row's context-menu icon, the same way JobActionHandler does.
 */
package app.dashboard.items

import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import android.view.View
import java.util.UUID

// action 0 completes a draft job, any other value opens the job menu
class JobClickAction(private val viewHolder : DashboardViewHolder ,private val job : Job, private val action : Int) : Function1<View,Unit> {

    override fun invoke(v: View) {

        when (action) {

            0 -> {
                val fragment = viewHolder.fragment
                // With no fragment, the event is not logged and the draft is not opened.
                if (fragment != null) {
                    val jobId = job.id
                    // Falls back to a random UUID when no session id is stored. That UUID is not
                    // saved here, so each such click logs a different session.
                    val sessionId = AppPrefs.preferences.getString("pref_session_id", null)
                        ?: UUID.randomUUID().toString()
                    CommonUtils.logFragmentEvent(
                        fragment,
                        AnalyticsEvent.DASHBOARD_COMPLETE_DRAFT_CLICKED,
                        hashMapOf(Pair("job_id", jobId.toString()), Pair("session", sessionId))
                    )
                    fragment.openDraftJob(jobId, false)
                }
            }

            else -> {
                // Resources come from the clicked view's context. The offsets are then taken from
                // the icon's window x and y: _10dp from x and _27dp from y.
                val drawableTopOffset = v.context.resources.getDimensionPixelOffset(R.dimen._10dp)
                val drawableLeftOffset = v.context.resources.getDimensionPixelOffset(R.dimen._27dp)
                val location = IntArray(2)
                viewHolder.binding.contextMenu.getLocationInWindow(location)
                val fragment = viewHolder.fragment
                if (fragment != null) {
                    val actualRightOffset = location[0] - drawableTopOffset
                    val actualTopOffset = location[1] - drawableLeftOffset
                    fragment.showActiveJobMenu(job, actualRightOffset, actualTopOffset)
                }
            }

        }

    }

}
