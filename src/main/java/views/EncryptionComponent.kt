package views

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanletra.recruiter.utils.PinView

/**
 * View binding of the OTP dialog layout (OtpVerifyFragment), in the generated form; the fragment
 * looks its views up itself and hands them in.
 */
class EncryptionComponent(
    val root: ConstraintLayout,
    val buttonVerify: TextView,
    val buttonCancel: TextView,
    val imageClose: ImageView,
    val otpView: PinView,
    val textView7: TextView,
    val description: TextView,
)
