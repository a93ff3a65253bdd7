package app.dashboard.items

import app.inapp.view.OpenJobBinding
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.utils.TextViewDrawable
import app.credits.ui.b_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds the open-job layout by hand. fragment and listener may each be null and are checked at
 * click time.
 */
class JobListViewHolder(val fragment: DashboardFragment? , val listener : JobListener? , view : View) : RecyclerView.ViewHolder(view) {

    // Looks up every required child view in order and reports the first one that is missing
    public val binding : OpenJobBinding = run {
        // missingId always holds the ID being looked up, so the exception names the first child
        // absent from the layout.
        var missingId = 2131362122
        // Runs once. Any break skips the binding and falls through to the throw.
        lookup@ do {
            // The cast also fails the lookup if a child exists but has a different class, with
            // ClassCastException instead of a break.
            val firstLayout = b_2.i(view, missingId) as ConstraintLayout? ?: break@lookup
            missingId = 2131362123
            // Presence-only checks like this one require the child even though the binding does
            // not receive it.
            if (b_2.i(view, missingId) as ConstraintLayout? == null) break@lookup
            missingId = 2131362132
            val secondLayout = b_2.i(view, missingId) as ConstraintLayout? ?: break@lookup
            missingId = 2131362191
            val imageView = b_2.i(view, missingId) as ImageView? ?: break@lookup
            missingId = 2131362402
            if (b_2.i(view, missingId) as FlexboxLayout? == null) break@lookup
            missingId = 2131362595
            val firstLinearLayout = b_2.i(view, missingId) as LinearLayout? ?: break@lookup
            missingId = 2131362596
            val secondLinearLayout = b_2.i(view, missingId) as LinearLayout? ?: break@lookup
            missingId = 2131363060
            val firstText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363061
            // Lookups run in this order, so when several are missing only the first is reported.
            if (b_2.i(view, missingId) as TextView? == null) break@lookup
            missingId = 2131363062
            if (b_2.i(view, missingId) as TextView? == null) break@lookup
            missingId = 2131363067
            val secondText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363096
            val compatText = b_2.i(view, missingId) as AppCompatTextView? ?: break@lookup
            missingId = 2131363189
            val thirdText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363227
            val fourthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363231
            val fifthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363236
            val sixthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363237
            if (b_2.i(view, missingId) as TextView? == null) break@lookup
            missingId = 2131363242
            val seventhText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363243
            val eighthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363248
            val ninthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363256
            val tenthText = b_2.i(view, missingId) as TextView? ?: break@lookup
            missingId = 2131363283
            if (b_2.i(view, missingId) as TextViewDrawable? == null) break@lookup
            missingId = 2131363295
            val eleventhText = b_2.i(view, missingId) as TextView? ?: break@lookup
            // the layout root must be a ConstraintLayout
            view as ConstraintLayout
            return@run OpenJobBinding(
                firstLayout, secondLayout, imageView,
                firstLinearLayout, secondLinearLayout, firstText, secondText, compatText,
                thirdText, fourthText, fifthText, sixthText, seventhText,
                eighthText, ninthText, tenthText, eleventhText
            )
        } while (false)
        // Reached only through a break. getResourceName throws Resources.NotFoundException for an
        // ID the resources do not contain.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Kept as the item view, so clicks can reach the context without the binding.
     */
    val root = view

}
