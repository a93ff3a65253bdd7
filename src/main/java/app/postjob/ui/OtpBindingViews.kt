package app.postjob.ui

import android.widget.TextView
import app.databinding.OtpBinding
import bindings.FragmentDeactivateOtpBinding
import databinding.BottomSheetNpsBinding
import views.EncryptionComponent

// The submit views of the code and feedback dialogs under the name SwitchingTextWatcher enables
// them by, once the typed code (or text) is complete.

/** The deactivation dialog's confirm button. */
val FragmentDeactivateOtpBinding.submitChip: TextView
    get() = buttonDeactivate

/** The phone-verification sheet's verify button. */
val OtpBinding.submitChip: TextView
    get() = buttonVerify

/** The NPS sheet's submit chip. */
val BottomSheetNpsBinding.submitChip: TextView
    get() = chipSubmit

/** The OTP dialog's verify button, enabled once the whole code is typed. */
val EncryptionComponent.resendView: TextView
    get() = buttonVerify
