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
import com.lanletra.recruiter.utils.TextViewDrawable
import app.credits.ui.b_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds item views by hand and fails fast, naming the first required child the layout lacks.
 */
class JobItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    // Looks up every required child view in order and reports the first one that is missing
    public val binding : CreditJobItemBinding = run {
        // missingId is always set before its lookup, so a break reports the ID that failed.
        var missingId = 2131362123
        // The do-while(false) runs once and gives every missing view a single exit to the throw
        // below.
        lookup@ do {
            // Some lookups only check that the child exists and are not passed to the binding.
            if (b_2.i(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = 2131362402
            if (b_2.i(view, missingId) as FlexboxLayout? == null) break@lookup
            missingId = 2131362535
            val cardView = b_2.i(view, missingId) as MaterialCardView? ?: break@lookup
            missingId = 2131362536
            if (b_2.i(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = 2131362567
            val frameLayout = b_2.i(view, missingId) as FrameLayout? ?: break@lookup
            missingId = 2131362586
            val compatLayout = b_2.i(view, missingId) as LinearLayoutCompat? ?: break@lookup
            missingId = 2131362596
            val linearLayout = b_2.i(view, missingId) as LinearLayout? ?: break@lookup
            missingId = 2131363062
            val firstText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363067
            val secondText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363082
            val thirdText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363096
            val compatText = b_2.i(view, missingId) as AppCompatTextView? ?: break@lookup
            missingId = 2131363117
            val fourthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363118
            val fifthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363189
            val sixthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363231
            val seventhText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363242
            val eighthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363248
            val ninthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363256
            val tenthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363302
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
