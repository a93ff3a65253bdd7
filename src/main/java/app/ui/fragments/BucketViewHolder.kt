/*
 * Holds the views of one bucket row in the response-manager list and toggles bucket ids in a
 * selection set that the caller owns. The constructor checks that the backdrop, the filter chip
 * group and the header are all present before it builds the binding, so a layout missing any of
 * them fails when the holder is created. Taps on a chip and on its close icon both go to
 * toggleBucket, which changes the shared set and then passes that same set to the RmAdapter
 * callback.
 */
package app.ui.fragments

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import bindings.ViewLookup
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.ui.home.responsemanager.adapters.RmAdapter
import databinding.account.AccountOptionsBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder

class BucketViewHolder(view: View) : RecyclerViewHolder(view) {
    /**
     * Assigned once in init, and only after all three required children have been found.
     */
    val binding: AccountOptionsBinding

    init {
        // the id looked up last is the one reported when a view is missing
        var missingId = R.id.backdrop
        var bound: AccountOptionsBinding? = null
        val layout = ViewLookup.findChildViewById<FrameLayout>(view, R.id.backdrop)
        if (layout != null) {
            missingId = R.id.cgFilters
            val group = ViewLookup.findChildViewById<ChipGroup>(view, R.id.cgFilters)
            if (group != null) {
                missingId = R.id.tvHeader
                if (ViewLookup.findChildViewById<AppCompatTextView>(view, R.id.tvHeader) != null) {
                    bound = AccountOptionsBinding(view as FrameLayout, layout, group, 3)
                }
            }
        }
        // Example: if the backdrop is found but cgFilters is not, missingId stays cgFilters and
        // the message names that resource.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    fun toggleBucket(bucket: Bucket, set: HashSet<String>) {
        // The set is changed in place, so the caller's set and the one passed to onBucketsSelected
        // are the same object. A second call with the same bucket undoes the first. The holder
        // must be bound to an RmAdapter.
        if (set.contains(bucket.id)) {
            val id = bucket.id
            set.remove(id)
        } else {
            set.add(bucket.id.toString())
        }
        (bindingAdapter as RmAdapter).onBucketsSelected?.invoke(set)
    }

    /** A bucket chip's tap toggles its bucket ([toggleBucket]). */
    fun onChipClicked(bucket: Bucket, set: HashSet<String>) = toggleBucket(bucket, set)

    /** A bucket chip's close icon toggles its bucket off ([toggleBucket]). */
    fun onChipClosed(bucket: Bucket, set: HashSet<String>) = toggleBucket(bucket, set)
}
