/*
 * Loads questions from the metadata repository, with no input, into the caller's LiveData.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData

suspend fun MetadataVM.fetchQuestion(liveData: MutableLiveData<Any>) {
    liveData.value = metadataRepo.loadQuestions()
}
