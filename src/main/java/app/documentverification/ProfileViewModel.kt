/*
 * Holds two observable ApiResult states that each start at EmptyCreditState. Helper classes write
 * the mutable flows, while collectors read the read-only views.
 */
package app.documentverification

import androidx.lifecycle.ViewModel
import app.company.data.RecruiterDataSources
import Bb.ApiResult
import Bb.EmptyCreditState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class ProfileViewModel(
        val profileRepository: RecruiterDataSources
) : ViewModel() {

    val userState = MutableStateFlow<ApiResult<*>>(EmptyCreditState)
    val userStateFlow = userState.asStateFlow()

    val statusState = MutableStateFlow<ApiResult<*>>(EmptyCreditState)
    val statusFlow = statusState.asStateFlow()

}
