/*
 * Passes one-shot signals between screens: a deep-link string and a reload-profiles flag are held
 * in LiveData, and the observers registered through the get methods receive each real value once
 * before the companion callbacks reset it to "" or false. A state flow, starting false, holds
 * whether the company-role banner is shown.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class ShareViewModel : ViewModel() {
    private val loadProfile = MutableLiveData<Boolean>()
    private val navigate = MutableLiveData<String>()
    var showCompanyRoleBanner: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    fun getDeepNavigation(
        owner: LifecycleOwner,
        observer: Observer<String>,
    ) {
        // The reset to "" re-enters this callback, and the length check drops that empty value, so
        // the observer sees each link once.
        navigate.observe(owner) { deepNavigationCallback(observer, this, it) }
    }

    fun getLoadProfiles(
        owner: LifecycleOwner,
        observer: Observer<Boolean>,
    ) {
        loadProfile.observe(owner) { loadProfilesCallback(observer, this, it) }
    }

    /**
     * setValue must run on the main thread, and a link set before anyone observes is still
     * delivered on registration, since LiveData replays its latest value.
     */
    fun setDeepNavigation(deeplink: String) {
        navigate.setValue(deeplink)
    }

    companion object {
        /** [getLoadProfiles]' observer: delivers a pending reload request once, then resets it. */
        @JvmStatic
        fun loadProfilesCallback(observer: Observer<Boolean>, viewModel: ShareViewModel, needsToWait: Boolean) {
            if (needsToWait) {
                observer.onChanged(needsToWait)
                viewModel.loadProfile.setValue(false)
            }
        }

        /** [getDeepNavigation]'s observer: delivers a non-empty deep link once, then clears it. */
        @JvmStatic
        fun deepNavigationCallback(observer: Observer<String>, viewModel: ShareViewModel, screenName: String) {
            if (screenName.length > 0) {
                observer.onChanged(screenName)
                viewModel.navigate.setValue("")
            }
        }
    }
}
