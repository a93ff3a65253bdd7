/*
 * Keeps the sheet's child views as public fields that callers use directly, with the root view
 * private behind getRoot. Every view must already be found when the binding is built.
 */
package layouts

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip
import com.lanletra.jobs.utils.custom.CustomAppRatingConstraintLayoutNew

/**
 * The views of the app-rating sheet (AppRatingBottomSheet binds them itself, by id, in the
 * generated binding's order).
 */
class LayoutBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ratingView: CustomAppRatingConstraintLayoutNew,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val chipSubmitFeedback: Chip,
    @JvmField val closeIcon: ImageView,
    @JvmField val feedbackInput: EditText,
    @JvmField val optionsLayout: LinearLayout,
    @JvmField val firstLabel: TextView,
    @JvmField val secondLabel: TextView,
) : ViewBinding {
    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root's
     * type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
