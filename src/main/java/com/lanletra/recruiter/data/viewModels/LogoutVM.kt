/*
 * Sends logout requests through LogoutRepo in viewModelScope. Each call returns a new LiveData
 * that receives the repository's response when the request finishes, so callers observe the
 * instance they were given.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.repository.LogoutRepo
import kotlinx.coroutines.launch

class LogoutVM(private val logoutRepo: LogoutRepo) : ViewModel() {

    fun logoutDevices(): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val response = logoutRepo.logoutAllDeviceR()
            // The response is posted as Any?, so observers have to cast it to whatever type the
            // repository returns.
            liveData.postValue(response)
        }
        return liveData
    }

    /** Logs out this device, or every device of the user when [allDevices]. */
    fun logout(allDevices: Boolean): MutableLiveData<Any?> =
        if (allDevices) logoutDevices() else singleLogOut()

    fun singleLogOut(): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val response = logoutRepo.singleLogOut()
            liveData.postValue(response)
        }
        return liveData
   }
}
