/*
 * Formats the reasons and starts the profile save in the view model's scope without waiting for it
 * to finish.
 */
package app.company.profile

import androidx.lifecycle.viewModelScope
import app.profile.ProfileViewModel
import app.profile.SaveProfileCoroutine
import kotlinx.coroutines.launch

class SubmitReasonFunction(
    private val receiver: ProfileViewModel
) : (String, String, List<String>, String) -> Unit {

    override fun invoke(newPhoneNumber: String, otp: String, reasonList: List<String>, otherReason: String) {
        // joinToString uses ", ", so ["A", "B"] becomes "[A, B]" and an empty list becomes "[]";
        // the result is passed after otherReason.
        val safeString = "[" + reasonList.joinToString() + "]"

        receiver.viewModelScope.launch(
            block = SaveProfileCoroutine(
                receiver,
                newPhoneNumber,
                otp,
                otherReason,
                safeString
            )
        )
    }
}
