/*
 * Loads a company profile into the view model's userState by setting Loading first and then the
 * fetch result, with the fetch run on the IO dispatcher.
 */
package app.documentverification

import app.company.data.FetchCompanyFlow
import Bb.ApiResult.Loading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileLoader(private val owner: ProfileViewModel, private val profileId: String) {

    suspend fun load() {
        owner.userState.value = Loading
        val result = withContext(Dispatchers.IO) { FetchCompanyFlow(owner.profileRepository, profileId).invoke() }
        owner.userState.value = result as Bb.ApiResult<*>
    }
}
