/*
 * Fetches candidate feedback options for the given metadata and stores the result in the caller's
 * LiveData.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import com.lanletra.recruiter.base.entities.metadata.Metadata

suspend fun MetadataVM.fetchCandidateFeedbackOptions(liveData: MutableLiveData<Any>, metadata: Metadata) {
    liveData.value = metadataRepo.getCandidatesFeedbackOptions(metadata)
}
