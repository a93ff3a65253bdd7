package otpactions

import androidx.compose.runtime.MutableState

/** A click or keyboard action whose argument is not needed: runs [action] (3: "Verify Later", 4: keyboard Next). */
class ClickAdapter(@Suppress("unused") private val kind: Int, private val action: () -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = action()
}

/**
 * The de-activation OTP sheet's Verify button: sends [phoneNumber], the entered OTP, the chosen
 * reasons and the typed reason to [verifyOtp].
 */
class OtpVerifyHandler(
    private val verifyOtp: (String, String, List<*>, String) -> Unit,
    private val phoneNumber: String,
    private val selectedReasons: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val enteredOtp: MutableState<Any?>,
    private val selectedReason: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        verifyOtp(
            phoneNumber,
            enteredOtp.value as String,
            (selectedReasons.element as List<*>?) ?: emptyList<Any?>(),
            (selectedReason.value as String?) ?: ""
        )
    }
}
