/*
 * ListAdapter holds the current list and, when a new list is submitted, uses JobDiff to work out
 * which rows changed. Each row is a bare TextView built in code and given padding, and binding
 * fills in its title and click listener.
 */
package jobs

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.base.entities.dashboard.Job

/**
 * Plain list of dashboard jobs, one title row each; a tap hands the job to onJobClick.
 */
class JobCardAdapter(
    private val onJobClick: (Job) -> Unit = {},
) : ListAdapter<Job, JobCardAdapter.JobCardHolder>(JobDiff) {

    // The TextView is the holder's whole item view.
    class JobCardHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobCardHolder {
        val title = TextView(parent.context)
        /**
         * 16 dp in pixels; at density 2.0 this is 32 px on each side.
         */
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        title.setPadding(padding, padding, padding, padding)
        return JobCardHolder(title)
    }

    override fun onBindViewHolder(holder: JobCardHolder, position: Int) {
        val job = getItem(position)
        holder.title.text = job.jobTitle ?: ""
        // The listener is replaced on every bind and captures this position's job, so a recycled
        // row reports its current job.
        holder.title.setOnClickListener { onJobClick(job) }
    }

    private object JobDiff : DiffUtil.ItemCallback<Job>() {
        /**
         * Rows match by jobId, and matched rows are rebound only when Job's equals reports a
         * change.
         */
        override fun areItemsTheSame(oldItem: Job, newItem: Job): Boolean = oldItem.jobId == newItem.jobId
        override fun areContentsTheSame(oldItem: Job, newItem: Job): Boolean = oldItem == newItem
    }
}
