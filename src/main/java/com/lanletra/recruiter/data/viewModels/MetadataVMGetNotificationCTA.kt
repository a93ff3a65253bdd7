/*
 * Fetches the notification CTA for the given metadata and stores it in the caller's LiveData.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import com.lanletra.recruiter.base.entities.metadata.Metadata

suspend fun MetadataVM.fetchNotificationCTA(liveData: MutableLiveData<Any>, metadata: Metadata) {
    liveData.value = metadataRepo.getNotificationCTA(metadata)
}
