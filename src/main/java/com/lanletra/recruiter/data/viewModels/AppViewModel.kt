/*
 * Holds the app-wide background work for the screens: timed callbacks, the rating prompt, app
 * rating, update checks, caching the JD-editable fields, and device and tracking uploads through
 * the repositories. Most calls start a coroutine in viewModelScope and at once return fresh
 * LiveData that gets the result later by postValue. The rating, update and JD calls also return a
 * second LiveData for an error message, and those failures go to Crashlytics. The jobs from
 * executeWithDelay are kept in delayJobs so that onCleared can cancel them.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.data.entitiesv2.JdEditableRepo
import com.lanletra.recruiter.data.repository.AppRepository
import com.lanletra.recruiter.data.repository.JobTitleRepo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.user.prefs.AppPrefs
import app.ui.credits.CommonUtils

class AppViewModel(
    internal val appRepository: AppRepository,
    private val jobTitleRepo: JobTitleRepo,
    private val jdEditableRepo: JdEditableRepo
) : ViewModel() {
    /**
     * Holds every job executeWithDelay has launched; entries stay here after they finish and are
     * only cancelled in bulk by cancelDelay.
     */
    private var delayJobs = arrayListOf<Job>()

    private fun cancelDelay() {
        delayJobs.forEach { it.cancel() }
    }

    fun executeWithDelay(
        delay: Long,
        lifecycleOwner: LifecycleOwner? = null,
        callback: () -> Unit
    ) {
        // The job is stored before the delay ends, so clearing the ViewModel during the wait
        // cancels it and the callback never runs.
        val job = viewModelScope.launch {
            delay(delay)
            // Catches a cancel that lands right as the delay resumes, so a cancelled job never
            // reaches the callback.
            if (!isActive) return@launch
            // Without an owner the callback always runs; otherwise only while it is at least started
            if (lifecycleOwner == null ||
                lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            ) {
                callback()
            }
        }
        delayJobs.add(job)
    }

    /**
     * Waits 5 seconds and then checks conditions. If conditions returns false, the method stops
     * without counting the visit. Otherwise it counts the visit and may post the visit number so
     * the caller can show the prompt.
     */
    fun showRating(conditions: () -> Boolean): LiveData<Any?> {
        val liveData: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch {
            delay(TimeUnit.SECONDS.toMillis(5))
            if (!conditions()) return@launch
            // A missing count reads as 1, so the first counted visit is 1 and is stored as 2.
            val visitCount = AppPrefs.preferences.getInt("user_visit_count", 1)
            // The rating prompt is offered only on the 3rd, 6th, 9th and 12th visit
            if (visitCount == 3 || visitCount == 6 || visitCount == 9 || visitCount == 12) {
                // Example: a stored count of 3 posts 3 about 15 seconds after the call, unless
                // rating_shown is true. After that, 4 is saved.
                delay(TimeUnit.SECONDS.toMillis(10))
                if (!AppPrefs.preferences.getBoolean("rating_shown", false)) liveData.postValue(visitCount)
            }
            // The count goes up on every visit that passes conditions, whether or not the prompt
            // was shown; after 12 no more prompts are posted.
            val editor = AppPrefs.preferences.edit()
            editor.putInt("user_visit_count", visitCount + 1)
            editor.apply()
        }
        return liveData
    }

    /**
     * Sends the rating with its optional feedback and touchpoint on the IO dispatcher. Only one of
     * the two returned LiveData gets a value: the response data on success, or a readable message
     * on failure.
     */
    fun rating(
        rating: Int,
        feedback: String? = null,
        ratingTouchpoint: String? = null
    ): Pair<MutableLiveData<Any?>, MutableLiveData<String?>> {
        val liveData: MutableLiveData<Any?> = MutableLiveData()
        val error: MutableLiveData<String?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = appRepository.rating(
                    rating = rating,
                    text = feedback,
                    ratingTouchpoint = ratingTouchpoint
                )
                liveData.postValue(result.data)
            } catch (e: Exception) {
                error.postValue(CommonUtils.getErrorMessage(e))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return Pair(liveData, error)
    }

    /** The last update info checkUpdate fetched; null until one arrives. */
    val appUpdate = kotlinx.coroutines.flow.MutableStateFlow<com.lanletra.recruiter.base.entitiesv2.AppUpdate?>(null)

    /**
     * Fetches update info on IO. The same data goes to the returned LiveData and to appUpdate, so
     * observers of either see it.
     */
    fun checkUpdate(): Pair<MutableLiveData<Any?>, MutableLiveData<String?>> {
        val error: MutableLiveData<String?> = MutableLiveData()
        val checkUpdate: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = appRepository.checkUpdate()
                checkUpdate.postValue(result.data)
                appUpdate.value = result.data
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                error.postValue(CommonUtils.getErrorMessage(e))
            }
        }
        return Pair(checkUpdate, error)
    }

    /**
     * Fetches the editable JD fields and stores them through jdEditableRepo. A response with no
     * data or no fields inserts an empty list, and the success message is still posted.
     */
    fun getJdEditable(): Pair<MutableLiveData<Any?>, MutableLiveData<String?>> {
        val error: MutableLiveData<String?> = MutableLiveData()
        val success: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = jobTitleRepo.getJobJdEditable()
                jdEditableRepo.insert(result.data?.fields ?: emptyList())
                success.postValue("Data saved into db")
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                error.postValue(CommonUtils.getErrorMessage(e))
            }
        }
        return Pair(success, error)
    }

    /**
     * Runs on viewModelScope's default dispatcher and posts the repository's raw result. There is
     * no error LiveData here.
     */
    fun declineNpsNudge(): LiveData<Any?> {
        val dwellTZ: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch {
            val result = appRepository.declineNpsNudge()
            dwellTZ.postValue(result)
        }
        return dwellTZ
    }

    /**
     * Posts the repository's raw response for the saved tracking id.
     */
    fun saveTrackingId(string: String): MutableLiveData<Any?> {
        val trackingId: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val trackingIdResponse = appRepository.saveTrackingId(string)
            trackingId.postValue(trackingIdResponse)
        }
        return trackingId
    }

    /**
     * Passes the map and device id to the repository and posts its raw response.
     */
    fun saveRST(
        map: Map<String, Any>,
        generateAndroidDeviceId: String
    ): MutableLiveData<Any?> {
        val markDevice: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val markDeviceResp = appRepository.saveRST(map, generateAndroidDeviceId)
            markDevice.postValue(markDeviceResp)
        }
        return markDevice
    }

    /**
     * A blank token skips the call entirely, so the returned LiveData never gets a value.
     */
    fun markDevice(fcmToken: String): MutableLiveData<Any?> {
        val markDevice: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            if (fcmToken.isNotBlank()) {
                val markDeviceResp = appRepository.markDevice(fcmToken)
                markDevice.postValue(markDeviceResp)
            }
        }
        return markDevice
    }

    fun saveExtraData(map: Map<String, Any>): MutableLiveData<Any?> {
        val markDevice: MutableLiveData<Any?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            val markDeviceResp = appRepository.saveExtraData(map)
            markDevice.postValue(markDeviceResp)
        }
        return markDevice
    }

    /**
     * Fire-and-forget upload of the given files; the caller gets no result or error signal.
     */
    fun sendLogToAura(body: Array<File>) {
        viewModelScope.launch {
            appRepository.sendLogToAura(body)
        }
    }

    /**
     * Cancels the pending executeWithDelay callbacks when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        cancelDelay()
    }
}
