/*
 * Inflates account_options_sheet and gathers its root and three views into one object. Both
 * inflate forms end in bind, which casts the root to ConstraintLayout and looks each child up by
 * id.
 */
package app.profile.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

/**
 * View binding of account_options_sheet.xml (AccountOptionsFragment), written in the generated form.
 */
class AccountOptionsBinding(
    val root: ConstraintLayout,
    val chipDeactivate: Chip,
    val chipSignOut: Chip,
    val imageClose: ImageView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountOptionsBinding {
            // The layout is inflated unattached, so the returned root is always the inflated view
            // and never the parent.
            val view = inflater.inflate(R.layout.account_options_sheet, parent, false)
            // With a null parent nothing is added, even when attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * With no parent, the root's layout_ attributes from the XML have no parent to apply to.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AccountOptionsBinding = inflate(inflater, null, false)

        /**
         * A missing id gives null, and casting that null to a non-null view type throws.
         */
        @JvmStatic
        fun bind(view: View): AccountOptionsBinding =
            AccountOptionsBinding(
                view as ConstraintLayout,
                view.findViewById<View>(R.id.chip_deactivate) as Chip,
                view.findViewById<View>(R.id.chip_sign_out) as Chip,
                view.findViewById<View>(R.id.image_close) as ImageView,
            )
    }
}
