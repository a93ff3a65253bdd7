/*
 * Recycler view holder for an open-job row. It keeps the optional DashboardFragment and
 * JobListener that JobActionHandler calls, and an OpenJobBinding built by hand during
 * construction. Required child ids are looked up one by one. The first absent id stops the lookup
 * and throws with that id's resource name, so the binding is either complete or the holder is
 * never created. root keeps the item view.
 */
package app.dashboard.items

import app.inapp.view.OpenJobBinding
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.utils.TextViewDrawable
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

class JobListViewHolder(val fragment: DashboardFragment? , val listener : JobListener? , view : View) : RecyclerView.ViewHolder(view) {

    // Looks up every required child view in order and reports the first one that is missing
    public val binding : OpenJobBinding = run {
        // missingId always tracks the id being looked up, so after a break it is the view that was
        // absent.
        var missingId = R.id.clAction
        // A single-pass loop used only so break@lookup can skip to the throw. A full pass returns
        // from run.
        lookup@ do {
            val firstLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: break@lookup
            missingId = R.id.clLowerLayout
            // clLowerLayout, flJobTags, tvActionLabel, tvAddress, tvNewLabel and tvStatusMessage
            // are checked for presence only and never passed to the binding.
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = R.id.clPending
            val secondLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? ?: break@lookup
            missingId = R.id.contextMenu
            // JobActionHandler reads this icon's window position to place the job menu.
            val imageView = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: break@lookup
            missingId = R.id.flJobTags
            if (ViewBindings.findChildViewById(view, missingId) as FlexboxLayout? == null) break@lookup
            missingId = R.id.bodyContainer
            // The lookup order is not the order of the ids in the binding. Only the arguments to
            // the constructor below must follow its order.
            val firstLinearLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: break@lookup
            missingId = R.id.llPostedBy
            val secondLinearLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: break@lookup
            missingId = R.id.tvActionCount
            val firstText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvActionLabel
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) break@lookup
            missingId = R.id.tvAddress
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) break@lookup
            missingId = R.id.tvClientName
            val secondText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvCreditReserved
            val compatText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: break@lookup
            missingId = R.id.tvPostedByInitial
            val thirdText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvPendingCount
            val fourthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvPostedByName
            val fifthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvNewCount
            val sixthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvNewLabel
            if (ViewBindings.findChildViewById(view, missingId) as TextView? == null) break@lookup
            missingId = R.id.tvReason
            val seventhText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvCloseJob
            val eighthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvSalaryJob
            val ninthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvSubtitleJob
            val tenthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvStatusMessage
            // Checked as TextViewDrawable. A view of another class here throws ClassCastException
            // instead of reporting a missing id.
            if (ViewBindings.findChildViewById(view, missingId) as TextViewDrawable? == null) break@lookup
            missingId = R.id.tvHiring
            val eleventhText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            // the layout root must be a ConstraintLayout
            view as ConstraintLayout
            // Seventeen views are passed positionally, many of them TextViews. A swapped pair
            // would compile yet bind the wrong views.
            return@run OpenJobBinding(
                firstLayout, secondLayout, imageView,
                firstLinearLayout, secondLinearLayout, firstText, secondText, compatText,
                thirdText, fourthText, fifthText, sixthText, seventhText,
                eighthText, ninthText, tenthText, eleventhText
            )
        } while (false)
        // Only reachable through a break, with missingId naming the absent view. For example, a
        // layout without tvHiring is reported with tvHiring's resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The same view given to the binding lookups, which JobActionHandler uses for its context.
     */
    val root = view

}
