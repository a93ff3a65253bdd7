package app.dashboard.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.databinding.DashboardItemLayoutBinding

/**
 * One closed-job row (dashboard_item_layout) of JobDashboardAdapter. The adapter copies its click
 * handlers in when it creates the holder.
 */
class JobViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: DashboardItemLayoutBinding = DashboardItemLayoutBinding.bind(view)

    /**
     * The item view; the adapter reads its context for strings.
     */
    val root: View = view

    var onCardClick: ((Job) -> Unit)? = null
    var onRepostClick: ((Job) -> Unit)? = null
}
