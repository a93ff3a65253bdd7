/*
 * Sets _deactivateState to Loading, then runs SendPhoneOtp with cardType on Dispatchers.IO and
 * stores its GetResult, so observers see Loading before the answer.
 */
package app.profile

import Bb.ApiResult.Loading
import app.company.data.SendPhoneOtp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadProfileCoroutine(
    viewModel: ProfileViewModel,
    cardType: String
) {
    viewModel._deactivateState.value = Loading
    val executeGetResult: GetResult = withContext(Dispatchers.IO) {
        SendPhoneOtp(
            viewModel.profileRepository, cardType
        )()
    }
    viewModel._deactivateState.value = executeGetResult
}
