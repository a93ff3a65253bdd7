/*
 * Sets _updateState to Loading. Then, on Dispatchers.IO, it builds DeactivateAccount from the four
 * strings and the repository, runs it, and stores the result cast to GetResult.
 */
package app.profile

import Bb.ApiResult.Loading
import app.company.data.DeactivateAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveProfileCoroutine(
    viewModel: ProfileViewModel,
    name: String,
    phone: String,
    address: String,
    name2: String,
) {
    viewModel._updateState.value = Loading
    val executeGetResult: GetResult = withContext(
        Dispatchers.IO
    ) {
        DeactivateAccount(
            name,
            phone,
            address,
            name2,
            viewModel.profileRepository
        ).run() as GetResult
    }
    viewModel._updateState.value = executeGetResult
}
