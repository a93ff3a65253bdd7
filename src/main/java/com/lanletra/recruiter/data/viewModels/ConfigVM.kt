/*
 * Exposes app configuration to the UI: config() calls configRepo.config() inside viewModelScope
 * and posts the result to a LiveData created for that call.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.repository.ConfigRepo
import kotlinx.coroutines.launch

class ConfigVM(private val configRepo: ConfigRepo):ViewModel() {

    fun config(): MutableLiveData<Any?> {
        val liveData = MutableLiveData<Any?>()
        viewModelScope.launch {
            val response = configRepo.config()
            liveData.postValue(response)
        }
        return liveData
    }

    /**
     * A custom getter with no backing field, so each read calls getConfig() again instead of
     * caching a value here.
     */
    val config get() = configRepo.getConfig()
}
