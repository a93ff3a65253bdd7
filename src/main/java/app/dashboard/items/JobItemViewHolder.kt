/*
 * Recycler view holder for a credit job item that builds its CreditJobItemBinding by hand from the
 * item view during construction. Each required child id is looked up in a fixed order. The first
 * absent one ends the lookup and throws, so a holder never exists with a partial binding. root
 * keeps the item view itself.
 */
package app.dashboard.items

import app.inapp.view.CreditJobItemBinding
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.lanletra.recruiter.R
import com.lanletra.recruiter.utils.TextViewDrawable
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView

class JobItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // Looks up every required child view in order and reports the first one that is missing
    public val binding : CreditJobItemBinding = run {
        // missingId always holds the id being looked up, so after a break it names the view that
        // was absent.
        var missingId = R.id.clLowerLayout
        // This do-while(false) runs once and only gives break@lookup a target that skips to the
        // throw. A complete pass leaves through return@run instead.
        lookup@ do {
            // clLowerLayout, flJobTags and jobCardContent are only checked for presence and are
            // not passed to the binding.
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = R.id.flJobTags
            if (ViewBindings.findChildViewById(view, missingId) as FlexboxLayout? == null) break@lookup
            missingId = R.id.jobCard
            // The Elvis break exits at the first missing view. A present view of the wrong class
            // would fail the cast with ClassCastException instead.
            val cardView = ViewBindings.findChildViewById(view, missingId) as MaterialCardView? ?: break@lookup
            missingId = R.id.jobCardContent
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = R.id.lineCredit
            val frameLayout = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: break@lookup
            missingId = R.id.llCreditReserved
            val compatLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayoutCompat? ?: break@lookup
            missingId = R.id.llPostedBy
            val linearLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: break@lookup
            missingId = R.id.tvAddress
            val firstText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvClientName
            val secondText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvCreatedOn
            val thirdText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvCreditReserved
            val compatText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: break@lookup
            missingId = R.id.tvHired
            val fourthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvJobOpenings
            val fifthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvPostedByInitial
            val sixthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvPostedByName
            val seventhText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvReason
            val eighthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvSalaryJob
            val ninthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvSubtitleJob
            val tenthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvWillCall
            // This is the last lookup. Reaching the next line means all sixteen bound views and
            // the three presence-only views were found.
            val drawableText = ViewBindings.findChildViewById(view, missingId) as TextViewDrawable? ?: break@lookup
            // the layout root must be a ConstraintLayout
            view as ConstraintLayout
            // Argument order must match the binding's constructor, and several of these share the
            // type TextView. Swapping two of them would compile but bind the wrong views.
            return@run CreditJobItemBinding(
                cardView, frameLayout, compatLayout,
                linearLayout, firstText, secondText, thirdText, compatText,
                fourthText, fifthText, sixthText, seventhText, eighthText,
                ninthText, tenthText, drawableText
            )
        } while (false)
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so a missing tvHired is reported by that name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    val root = view

}
