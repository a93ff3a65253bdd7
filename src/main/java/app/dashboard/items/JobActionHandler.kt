/*
 * Click listener for rows held by a JobListViewHolder. It either places the job's popup menu
 * beside the row's context-menu icon or passes a new action state to the holder's JobListener.
 */
package app.dashboard.items

import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import android.view.View

// action 0 opens the job menu, 1 clears the job state, 2 marks it unactioned, any other value marks it actioned
class JobActionHandler(private val jobListViewHolder: JobListViewHolder , private val job : Job , private val action : Int) : Function1<View,Unit> {

    override fun invoke(v: View) {

        when (action) {

            0 -> {

                val context = jobListViewHolder.root.context

                // The _10dp offset is subtracted from the icon's window x and the _27dp offset
                // from its y, whatever the names say. For example, an icon at (500, 900) with 30px
                // and 81px offsets gives (470, 819).
                val drawableTopOffset = context.resources.getDimensionPixelOffset(R.dimen._10dp)
                val drawableLeftOffset = context.resources.getDimensionPixelOffset(R.dimen._27dp)
                val location = IntArray(2)
                jobListViewHolder.binding.contextMenu.getLocationInWindow(location)
                val fragment = jobListViewHolder.fragment
                // Without a fragment the click does nothing.
                if (fragment != null) {
                    val actualRightOffset = location[0] - drawableTopOffset
                    val actualTopOffset = location[1] - drawableLeftOffset
                    fragment.showActiveJobMenu(job, actualRightOffset, actualTopOffset)
                }

            }

            // These branches do nothing when the holder has no listener. This one passes null
            // rather than a state string.
            1 -> jobListViewHolder.listener?.setActionState(job , null)

            2 -> jobListViewHolder.listener?.setActionState(job , "UNACTIONED")

            else -> jobListViewHolder.listener?.setActionState(job , "ACTIONED")

        }

    }

}
