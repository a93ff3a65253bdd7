package app.solrobex.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanletra.recruiter.data.entities.responsemanager.Applicant

// The candidate list's row holders under the names the list adapter makes them by.

/** The "hired, undo?" row (HIRING_UNDO). */
typealias HiringUndoViewHolder = app.applicant.ui.ComposeSectionViewHolder

/** The hiring progress banner (HIRING_CANDIDATE_BANNER). */
typealias ChipGroupViewHolder2 = app.applicant.ui.SectionComposeViewHolder

/** The mini boost offer row (MINI_BOOST). */
typealias MiniBoostViewHolder = app.applicant.ui.ComposeContentViewHolder

/** A row with nothing to bind: its view shows all there is (banners, thank-you rows). */
class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** Gets a row's action on a candidate (undo of a reject or hire): the row's position and applicant. */
fun interface CandidateRowListener {
    fun onAction(position: Int, applicant: Applicant)
}

/**
 * The status bar of an unlocked candidate's card on a live job: whether it shows, the status
 * option it shows, and whether the status was set in bulk.
 */
data class StatusBarState(
    val show: Boolean = false,
    val option: String = "",
    val isBatch: Boolean = false
)
