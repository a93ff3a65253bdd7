package accountsettings

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One reason a recruiter can give for de-activating the account; [id] is what the server gets. */
data class DeactivateReason(val id: String, val text: String)

/**
 * One row of the account card: [icon] and [title] are shown, [key] names the action
 * ("logout", "logout_all", "exit", "deactivate") and [onClick] runs it.
 */
data class SettingsOption(val icon: ImageVector, val key: String, val title: String, val onClick: () -> Unit)

/** Hides [sheetState] in [scope]; once hidden, the sheet's [open] flag goes false. */
class HideSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val open: MutableState<Any?>,
    @Suppress("unused") private val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { open.value = false }
    }
}

/**
 * What the reasons sheet does with the recruiter's answer: keeps the typed [reasonText] and the
 * chosen reasons, sends the de-activation OTP to [phoneNumber], then swaps the reasons sheet for
 * the OTP sheet with an empty OTP.
 */
class ReasonsSheetContent(
    private val scope: CoroutineScope,
    private val reasonSheetState: ModalBottomSheetState,
    private val selectedReasons: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val sendOtp: (String) -> Unit,
    private val phoneNumber: String,
    private val showReasonSheet: MutableState<Any?>,
    private val selectedReason: MutableState<Any?>,
    private val enteredOtp: MutableState<Any?>,
    private val showOtpSheet: MutableState<Any?>
) : (String, List<DeactivateReason>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(reasonText: String, reasons: List<DeactivateReason>) {
        selectedReason.value = reasonText
        val chosen = selectedReasons.element as SnapshotStateList<Any?>
        chosen.clear()
        chosen.addAll(reasons)
        sendOtp(phoneNumber)
        enteredOtp.value = ""
        scope.launch { reasonSheetState.hide() }.invokeOnCompletion {
            showReasonSheet.value = false
            showOtpSheet.value = true
        }
    }
}
