/*
 * Fetches Brino Dor reasons for the given metadata from the repository and stores them in the
 * caller's LiveData.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import com.lanletra.recruiter.base.entities.metadata.Metadata

suspend fun MetadataVM.fetchBrinoDorReasons(liveData: MutableLiveData<Any>, metadata: Metadata) {
    liveData.value = metadataRepo.getBrinoDorReasons(metadata)
}
