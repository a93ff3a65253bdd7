package app.dashboard

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptions
import com.lanletra.recruiter.data.entities.responsemanager.Bucket

/**
 * The row clicks of the dashboard's selection sheets; [kind] selects the action.
 * Kind 14: a candidate feedback option row toggles the option's id in the selected ids
 * ([first]: the SnapshotStateList of ids, [second]: the option).
 * Kind 18: a bucket row hands the bucket and its new selected state to the sheet's callback
 * ([first]: the bucket, [second]: the (bucket, selected) callback).
 */
@Suppress("UNCHECKED_CAST")
class DashboardClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> {
                val selectedIds = first as SnapshotStateList<Any?>
                val optionId = (second as CandidateFeedbackOptions).optionId
                if (selectedIds.contains(optionId)) selectedIds.remove(optionId) else selectedIds.add(optionId)
            }
            18 -> {
                val bucket = first as Bucket
                (second as (Any?, Any?) -> Any?).invoke(bucket, bucket.isSelected != true)
            }
            else -> throw IllegalArgumentException("DashboardClickAction: no case $kind")
        }
    }
}
