package app.dashboard.items

import U3.h0_2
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
import app.credits.ui.b_2

/**
 * Binds item views by hand and fails fast, naming the first required child the layout lacks.
 */
class JobItemViewHolder(view: View) : h0_2(view) {

    // Looks up every required child view in order and reports the first one that is missing
    public val binding : CreditJobItemBinding = run {
        // missingId is always set before its lookup, so a break reports the ID that failed.
        var missingId = R.id.clLowerLayout
        // The do-while(false) runs once and gives every missing view a single exit to the throw
        // below.
        lookup@ do {
            // Some lookups only check that the child exists and are not passed to the binding.
            if (b_2.i(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = R.id.flJobTags
            if (b_2.i(view, missingId) as FlexboxLayout? == null) break@lookup
            missingId = R.id.jobCard
            val cardView = b_2.i(view, missingId) as MaterialCardView? ?: break@lookup
            missingId = R.id.jobCardContent
            if (b_2.i(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = R.id.lineCredit
            val frameLayout = b_2.i(view, missingId) as FrameLayout? ?: break@lookup
            missingId = R.id.llCreditReserved
            val compatLayout = b_2.i(view, missingId) as LinearLayoutCompat? ?: break@lookup
            missingId = R.id.llPostedBy
            val linearLayout = b_2.i(view, missingId) as LinearLayout? ?: break@lookup
            missingId = R.id.tvAddress
            val firstText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvClientName
            val secondText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvCreatedOn
            val thirdText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvCreditReserved
            val compatText = b_2.i(view, missingId) as AppCompatTextView? ?: break@lookup
            missingId = R.id.tvHired
            val fourthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvJobOpenings
            val fifthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvPostedByInitial
            val sixthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvPostedByName
            val seventhText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvReason
            val eighthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvSalaryJob
            val ninthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvSubtitleJob
            val tenthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = R.id.tvWillCall
            val drawableText = b_2.i(view, missingId) as TextViewDrawable? ?: break@lookup
            // the layout root must be a ConstraintLayout
            view as ConstraintLayout
            return@run CreditJobItemBinding(
                cardView, frameLayout, compatLayout,
                linearLayout, firstText, secondText, thirdText, compatText,
                fourthText, fifthText, sixthText, seventhText, eighthText,
                ninthText, tenthText, drawableText
            )
        } while (false)
        // Reached only through a break. getResourceName throws Resources.NotFoundException if the
        // ID is not in the resources.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Kept as the item view, so callers need not go through the binding to reach it.
     */
    val root = view

}
