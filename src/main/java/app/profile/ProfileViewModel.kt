package app.profile

import Bb.EmptyCreditState
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Bb.ApiResult
import app.company.data.DeactivateAccount
import app.company.data.SendPhoneOtp
import app.company.data.RecruiterDataSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

class ProfileViewModel(
    val profileRepository: RecruiterDataSources,
    applicationContext: Context
) : ViewModel() {
    init {
        // Two further state flows are created but never kept
        MutableStateFlow<GetResult>(EmptyCreditState)
        MutableStateFlow<GetResult>(EmptyCreditState)
    }

    /**
     * These mutable flows are public so that the coroutine functions can write them. Every flow
     * starts at EmptyCreditState.
     */
    val _deactivateState = MutableStateFlow<GetResult>(EmptyCreditState)
    val _updateState = MutableStateFlow<GetResult>(EmptyCreditState)
    val updateState: StateFlow<GetResult> = _updateState.asStateFlow()

    /**
     * Only the update and save states have read-only views.
     */
    val _saveState = MutableStateFlow<GetResult>(
        EmptyCreditState
    )
    val saveState: StateFlow<GetResult> = _saveState.asStateFlow()

    /** The de-activation call's state, as the account card reads it. */
    val deactivateState: StateFlow<GetResult> = _deactivateState.asStateFlow()

    /** Asks the server to send the de-activation OTP to [phone]. */
    fun sendOtpForDeactivate(phone: String) {
        viewModelScope.launch { SendPhoneOtp(profileRepository, phone)() }
    }

    /**
     * De-activates the account with the OTP sent to [phone], the chosen [reasons] (their ids go as a
     * JSON array) and the recruiter's own [reasonText]; [deactivateState] gets Loading, then the answer.
     */
    fun verifyOtpForDeactivate(phone: String, otp: String, reasons: List<*>, reasonText: String) {
        val ids = JSONArray()
        reasons.forEach { reason ->
            val id = if (reason is accountsettings.DeactivateReason) reason.id else reason.toString()
            ids.put(id.toIntOrNull() ?: id)
        }
        _deactivateState.value = ApiResult.Loading
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            _deactivateState.value =
                DeactivateAccount(phone, otp, reasonText, if (ids.length() == 0) "" else ids.toString(), profileRepository).run() as GetResult
        }
    }
}
