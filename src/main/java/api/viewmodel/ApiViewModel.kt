/*
 * View model that holds a RecruiterApi and creates a state from Loading when constructed.
 */
package api.viewmodel

import androidx.lifecycle.ViewModel
import Bb.ApiResult.Loading
import Bb.RecruiterApi
import runtime.ComposerUtils

internal class ApiViewModel(val apiInterface: RecruiterApi) : ViewModel() {

    init {
        ComposerUtils.stateOf(Loading)
    }
}
