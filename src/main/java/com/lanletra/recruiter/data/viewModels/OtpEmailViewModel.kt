/*
 * Each send, verify or update call starts a coroutine in viewModelScope and returns a new LiveData
 * that later receives the email OTP repository's result, typed Any?, so callers must observe that
 * returned instance. onUpdateUI is the one shared stream, carrying a FirebaseUser or null.
 */
package com.lanletra.recruiter.data.viewModels

import com.google.firebase.auth.FirebaseUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.repository.datasource.OtpEmailRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OtpEmailViewModel(private val otpRepo: OtpEmailRepository) : ViewModel() {

    val onUpdateUI  = MutableLiveData<Any?>()

     var isOTPSent = false

    fun sendVerificationEmail()  :LiveData<Any?>{
        val responseLiveData= MutableLiveData<Any?>()
        viewModelScope.launch(Dispatchers.IO) {
            // Set before the request runs, so it stays true even if sending fails.
            isOTPSent=true
            responseLiveData.postValue(otpRepo.sendVerificationEmail())
        }
        return responseLiveData
    }



    fun verifyEmailWithCode(otp : String)  :MutableLiveData<Any?>{
        val responseLiveData= MutableLiveData<Any?>()
        // If the ViewModel is cleared first, the coroutine is cancelled and this LiveData never
        // gets a value.
        viewModelScope.launch {
            responseLiveData.postValue(otpRepo.verifyEmailOTP(otp))
        }
        return responseLiveData
    }

    fun updateVerifiedEmail(googleToken: String, email: String)  :MutableLiveData<Any?>{
        val responseLiveData= MutableLiveData<Any?>()
        viewModelScope.launch {
            responseLiveData.postValue(otpRepo.updateVerifiedEmail(googleToken,email))
        }
        return responseLiveData
    }

    fun updateUI(user: FirebaseUser?) {
        viewModelScope.launch {
            onUpdateUI.postValue(user)
        }
    }
}
