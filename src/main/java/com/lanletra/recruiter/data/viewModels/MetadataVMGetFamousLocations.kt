/*
 * Fetches famous locations by locality, category and city ids and stores them in the caller's
 * LiveData.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData

suspend fun MetadataVM.fetchFamousLocations(liveData: MutableLiveData<Any>,
                                            localityId: String?, categoryId: Int?, cityId: String?) {
    // Null ids are passed to the repository unchanged.
    liveData.value = metadataRepo.getFamousLocations(localityId, categoryId, cityId)
}
