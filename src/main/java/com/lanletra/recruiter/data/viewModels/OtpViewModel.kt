package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.repository.OTPRepository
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

    fun verifyPhoneNumberWithCode(phone: String, otp : String)  :MutableLiveData<Any?>{
        val responseLiveData= MutableLiveData<Any?>()
        viewModelScope.launch {
           responseLiveData.postValue(otpRepo.verifyOTP(phone,otp))
        }
        return responseLiveData
    }
}
