/*
 * Submits a feedback score with chosen NPS options and optional free text, then stores the
 * repository's response in the caller's LiveData.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import com.lanletra.recruiter.data.entities.nps.NpsOption
import java.util.HashSet

suspend fun MetadataVM.submitFeedbackTo(liveData: MutableLiveData<Any>,
                                        score: Int, options: HashSet<NpsOption>, otherText: String?) {
    // Assigning value directly, rather than posting it, requires this coroutine to run on the main
    // thread.
    liveData.value = metadataRepo.submitFeedback(score, options, otherText)
}
