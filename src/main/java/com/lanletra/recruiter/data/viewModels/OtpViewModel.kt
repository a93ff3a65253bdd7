package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.repository.OTPRepository
import Bb.ApiResult
import app.user.prefs.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpViewModel(private val otpRepo: OTPRepository) : ViewModel() {

    var isOTPSent = false

    /**
     * A new LiveData per call; it gets one value, or none if the ViewModel is cleared first.
     * isOTPSent turns true before the send finishes, even if it fails.
     */
    fun verifyPhoneNumber(phone: String)  : LiveData<Any?>{
        val responseLiveData= MutableLiveData<Any?>()
        viewModelScope.launch(Dispatchers.IO) {
            isOTPSent=true
            responseLiveData.postValue(otpRepo.sendOTP(phone))
        }
        return responseLiveData
    }

    /** The old OTP screen may ask again once an OTP was sent. */
    val canResend: Boolean
        get() = isOTPSent

    /** The old OTP screen's send: the same request as [verifyPhoneNumber]. */
    fun sendOtp(phone: String): LiveData<Any?> = verifyPhoneNumber(phone)

    /**
     * The old OTP screen's check of the code: a verified code's token is kept as the session
     * ("authorization", "is_phone_verified", "is_logged_in") as the v2 login keeps it.
     */
    fun verifyOtp(phone: String, otp: String): LiveData<Any?> {
        val responseLiveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val result = otpRepo.verifyOTP(phone, otp)
            val data = (result as? ApiResult.Success)?.data as? Map<*, *>
            if (data != null && data.containsKey("token")) {
                AppPrefs.preferences.edit()
                    .putString("authorization", (data["token"] ?: "") as String)
                    .putBoolean("is_phone_verified", true)
                    .putBoolean("is_logged_in", true)
                    .apply()
            }
            responseLiveData.postValue(result)
        }
        return responseLiveData
    }

    fun verifyPhoneNumberWithCode(phone: String, otp : String)  :MutableLiveData<Any?>{
        val responseLiveData= MutableLiveData<Any?>()
        viewModelScope.launch {
           responseLiveData.postValue(otpRepo.verifyOTP(phone,otp))
        }
        return responseLiveData
    }
}
