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
import com.lanletra.recruiter.utils.TextViewDrawable
import androidx.viewbinding.ViewBindings

/**
 * Binds item views by hand and fails fast, naming the first required child the layout lacks.
 */
class JobItemViewHolder(view: View) : h0_2(view) {

    // Looks up every required child view in order and reports the first one that is missing
    public val binding : CreditJobItemBinding = run {
        // missingId is always set before its lookup, so a break reports the ID that failed.
        var missingId = 2131362123
        // The do-while(false) runs once and gives every missing view a single exit to the throw
        // below.
        lookup@ do {
            // Some lookups only check that the child exists and are not passed to the binding.
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = 2131362402
            if (ViewBindings.findChildViewById(view, missingId) as FlexboxLayout? == null) break@lookup
            missingId = 2131362535
            val cardView = ViewBindings.findChildViewById(view, missingId) as MaterialCardView? ?: break@lookup
            missingId = 2131362536
            if (ViewBindings.findChildViewById(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = 2131362567
            val frameLayout = ViewBindings.findChildViewById(view, missingId) as FrameLayout? ?: break@lookup
            missingId = 2131362586
            val compatLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayoutCompat? ?: break@lookup
            missingId = 2131362596
            val linearLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: break@lookup
            missingId = 2131363062
            val firstText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363067
            val secondText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363082
            val thirdText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363096
            val compatText = ViewBindings.findChildViewById(view, missingId) as AppCompatTextView? ?: break@lookup
            missingId = 2131363117
            val fourthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363118
            val fifthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363189
            val sixthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363231
            val seventhText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363242
            val eighthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363248
            val ninthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363256
            val tenthText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363302
            val drawableText = ViewBindings.findChildViewById(view, missingId) as TextViewDrawable? ?: break@lookup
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
