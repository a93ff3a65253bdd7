package com.lanletra.recruiter.ui.postjob

import Bb.ApiResult
import androidx.lifecycle.LiveData
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.data.viewModels.ProfileVM

// Calls of the contact-details form under the shapes it makes them in.

/** Runs [block] with the answer when the call succeeded. */
@Suppress("UNCHECKED_CAST")
fun <T> ApiResult<T>.onSuccess(block: (T) -> Unit) {
    if (this is ApiResult.Success) block(data as T)
}

/** Runs [block] with the failure when the call failed. */
fun <T> ApiResult<T>.onFailure(block: (Throwable) -> Unit) {
    if (this is ApiResult.ErrorResult) block(throwable)
}

/** Runs [block] with the stored locality when one was found. */
fun Locality?.onSuccess(block: (Locality) -> Unit) {
    if (this != null) block(this)
}

/**
 * The form's profile update, as ProfileVM.createUpdateUser takes it: the name, company city and
 * locality, company name and address, interview address, consultant flag and recruiter type are
 * sent. [isPremiumUser] and [isOnboarded] are the form's own state and are not part of the profile
 * body.
 */
fun ProfileVM.createUpdateUser(
    jobId: Int?,
    name: String?,
    cityId: String?,
    localityId: String?,
    companyName: String?,
    isPremiumUser: Boolean?,
    companyAddress: String?,
    interviewAddress: String?,
    isConsultant: Boolean?,
    isOnboarded: Boolean?,
    userType: String?,
): LiveData<Any?> = createUpdateUser(
    jobId = jobId,
    fullName = name,
    companyCityId = cityId,
    companyLocalityId = localityId,
    companyName = companyName,
    companyAddress = companyAddress,
    interview_address = interviewAddress,
    isConsultant = isConsultant,
    recruiterType = userType,
)
