/*
 * Both calls start a coroutine in viewModelScope and return a fresh MutableLiveData that later
 * holds the premium repository's result, so the banner check and the save of a user's banner
 * answer each need their own observer.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.data.repository.PremiumIntentRepo
import kotlinx.coroutines.launch

class PremiumBannerVM(private val repo: PremiumIntentRepo) : ViewModel() {

    /**
     * jobId defaults to null and is passed through unchanged when no job is involved.
     */
    fun showPremiumIntentBanner(pageSource: String, jobId: String? = null): MutableLiveData<Any> {
        val responseLiveDate: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            responseLiveDate.postValue(
                repo.showPremiumBanner(
                    pageSource,
                    jobId
                )
            )
        }
        return responseLiveDate
    }

    fun savePremiumIntentResponse(cohort: String, pageSource: String): MutableLiveData<Any> {
        val responseLiveDate: MutableLiveData<Any> = MutableLiveData()
        viewModelScope.launch {
            responseLiveDate.postValue(
                repo.savePremiumBannerResponse(
                    cohort,
                    pageSource
                )
            )
        }
        return responseLiveDate
    }
}
