/*
 * Acts as one click listener for three kinds of list rows, picking the action from kind and
 * reading its three untyped fields differently for each. Kind 0 toggles a bucket, kind 1 toggles a
 * reject reason, and any other kind selects a value in a ChoiceAdapter. The fields are cast only
 * when a click arrives, so a kind that does not match the supplied objects fails with a
 * ClassCastException on the first tap.
 */
package app.ui.fragments

import android.view.View
import app.companysearch.ChoiceAdapter
import app.companysearch.ChoiceTextViewHolder
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectReason
import com.lanletra.recruiter.data.entities.responsemanager.Bucket

class ClickHandler : View.OnClickListener {
    val kind: Int
    val reason: Any?
    val request: Any?
    val viewModel: Any?

    constructor(reason: Any?, request: Any?, viewModel: Any?, kind: Int) {
        this.kind = kind
        this.reason = reason
        this.request = request
        this.viewModel = viewModel
    }

    /**
     * Fixes kind 1, so the reject-reason objects land in the slots that branch 1 casts.
     */
    constructor(viewModel: HashSet<*>, reason: RecruiterRejectReason, request: RejectReasonViewHolder) {
        this.kind = 1
        this.viewModel = viewModel
        this.reason = reason
        this.request = request
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (reason as BucketViewHolder).toggleBucket(request as Bucket, viewModel as HashSet<String>)
            }
            1 -> RejectReasonViewHolder.toggleReason(
                viewModel as HashSet<*>,
                reason as RecruiterRejectReason,
                request as RejectReasonViewHolder
            )
            else -> {
                val value = reason
                val isOther = value.toString() == "Other"
                val adapter = request as ChoiceAdapter
                // "Other" is not selected through this listener
                if (!isOther && adapter.selectedValue != value) {
                    if (value != null) {
                        adapter.onValueSelected?.invoke(value)
                    }
                    // The callbacks run before selectedValue is updated, so a listener still sees
                    // the old selection on the adapter. The full refresh then rebinds every row
                    // against the new value.
                    adapter.onPositionSelected?.invoke((viewModel as ChoiceTextViewHolder).getAdapterPosition())
                    adapter.selectedValue = value
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
