/*
 * Holds the seven views of the deactivate-OTP layout. inflate builds the view tree from the layout
 * and hands it to bind, which casts the root to ConstraintLayout and looks up each child by id,
 * casting it to its expected type. A missing id makes findViewById return null and the cast throw,
 * so the layout and this binding must keep the same ids and view types.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanletra.recruiter.utils.PinView
import com.lanletra.recruiter.R

/**
 * View binding of fragment_deactivate_otp.xml (DeactivateOtpDialogFragment), written in the generated form.
 */
class FragmentDeactivateOtpBinding(
    val root: ConstraintLayout,
    val tvDescription: TextView,
    val buttonDeactivate: TextView,
    val tvChange: TextView,
    val buttonCancel: TextView,
    val imageClose: ImageView,
    val pinView: PinView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDeactivateOtpBinding {
            // Inflating with attachToParent false returns the inflated root rather than parent, so
            // bind gets the right view; the view is then added by hand, and a null parent skips
            // that step.
            val view = inflater.inflate(R.layout.fragment_deactivate_otp, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentDeactivateOtpBinding = inflate(inflater, null, false)

        @JvmStatic
        fun bind(view: View): FragmentDeactivateOtpBinding =
            FragmentDeactivateOtpBinding(
                view as ConstraintLayout,
                view.findViewById<View>(R.id.tv_description) as TextView,
                view.findViewById<View>(R.id.button_deactivate) as TextView,
                view.findViewById<View>(R.id.tv_change) as TextView,
                view.findViewById<View>(R.id.button_cancel) as TextView,
                view.findViewById<View>(R.id.image_close) as ImageView,
                view.findViewById<View>(R.id.pin_view) as PinView,
            )
    }
}
