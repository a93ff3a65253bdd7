package app.ui.fragments

import android.content.Context
import android.view.View
import app.solrobex.holders.CandidateRowListener
import app.ui.text.setGone
import app.ui.text.show
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectReason
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.databinding.ItemRemoveCandidateBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

/**
 * The row a candidate card turns into when the recruiter removes the candidate (REMOVE): the
 * reasons to pick from, an "other" field, undo, and the remove button that sends the reject to
 * [listener] with the picked reasons.
 */
class RejectReasonViewHolder(
    val context: Context,
    val listener: CandidateRowListener?,
    itemView: View
) : RecyclerViewHolder(itemView) {

    val binding = ItemRemoveCandidateBinding.bind(itemView)

    /** The row's position in the list. */
    fun c(): Int = bindingAdapterPosition

    /** Toggles the reason; the "other" reason (id -1) opens the free-text field. */
    fun onReasonClick(selectedIds: HashSet<Int>, reason: RecruiterRejectReason) {
        val id = reason.optionId ?: 0
        if (!selectedIds.remove(id)) {
            selectedIds.add(id)
        }
        if (id == -1) {
            if (selectedIds.contains(id)) binding.etOtherReason.show() else binding.etOtherReason.setGone()
        }
        binding.chipRemoveFeedback.isEnabled = selectedIds.isNotEmpty()
    }

    /** The reason's close icon unpicks it. */
    fun onReasonClosed(chip: Chip, selectedIds: HashSet<Int>, reason: RecruiterRejectReason) {
        val id = reason.optionId ?: 0
        selectedIds.remove(id)
        chip.isChecked = false
        if (id == -1) {
            binding.etOtherReason.setGone()
        }
        binding.chipRemoveFeedback.isEnabled = selectedIds.isNotEmpty()
    }

    /** Undo: the candidate's card comes back as it was; nothing was sent yet. */
    fun onUndoClick(applicant: Applicant) {
        applicant.viewType = ViewType.INFO.ordinal
        bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
    }

    /**
     * Sends the reject with the picked reasons' labels (and the typed reason for "other"), joined
     * by commas, as the applicant's reject reason.
     */
    fun performRejectAction(selectedIds: HashSet<Int>, applicant: Applicant) {
        val labels = ArrayList<String>()
        for (i in 0 until binding.cgReasons.childCount) {
            val chip = binding.cgReasons.getChildAt(i) as? Chip ?: continue
            if (selectedIds.contains(chip.id)) {
                if (chip.id == -1) {
                    val other = binding.etOtherReason.text?.toString()?.trim().orEmpty()
                    labels.add(other.ifEmpty { chip.text.toString() })
                } else {
                    labels.add(chip.text.toString())
                }
            }
        }
        applicant.rejectReason = labels.joinToString(",")
        listener?.onAction(c(), applicant)
    }

    /** The "other" field hides the undo text while typing so the keyboard leaves room. */
    fun onOtherReasonFocusChanged(hasFocus: Boolean) {
        if (hasFocus) binding.tvUndo.setGone() else binding.tvUndo.show()
    }

    companion object {
        /** A reason chip's click (ClickHandler kind 1): toggles the reason on [holder]. */
        @JvmStatic
        fun toggleReason(selectedIds: HashSet<*>, reason: RecruiterRejectReason, holder: RejectReasonViewHolder) {
            @Suppress("UNCHECKED_CAST")
            holder.onReasonClick(selectedIds as HashSet<Int>, reason)
        }
    }
}
