/*
 * Supplies city and locality lists to the UI, reading the local database first and falling back to
 * repository fetches whose results are then stored locally. loadCities and loadLocalities each run
 * on Dispatchers.IO in viewModelScope and return a new LiveData that gets one posted result. City
 * failures come back as an ApiResult error, while locality failures go to a separate error-message
 * LiveData. The other methods pass straight through to LocationRepository.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import crash.CrashReporter
import com.lanletra.recruiter.data.repository.LocationRepository
import com.lanletra.recruiter.data.repository.MetadataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import Bb.ApiResult

class LocationViewModel(private val locationRepository: LocationRepository, private val metadataRepo: MetadataRepository) : ViewModel() {

    fun getLocality(localityId: String) = locationRepository.getLocality(localityId)

    fun getLocationCity(cityId: String) = locationRepository.getLocation(cityId)

    fun getLocationCityByName(cityName: String) = locationRepository.getLocationCityByName(cityName)

    fun loadCities(): MutableLiveData<ApiResult<List<LocationCity>>> {
        val liveData = MutableLiveData<ApiResult<List<LocationCity>>>()
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                var locations = locationRepository.getCitiesFromDb()
                // Fall back to the network when nothing is cached locally
                if (locations.isEmpty()) {
                    val locationResponse = metadataRepo.getCities()
                    // If data, cities or options is null, nothing is stored and the Success result
                    // carries the empty list from the database.
                    locationResponse.data?.cities?.options?.let {
                        locationRepository.insertCity(it)
                        locations = it
                    }
                }

                ApiResult.Success(locations)
            } catch (ex: Exception) {
                ApiResult.ErrorResult(ex)
            }
            liveData.postValue(response)
        }
        return liveData
    }

    /**
     * Latitude and longitude are only sent when the city has no stored localities.
     */
    fun loadLocalities(cityId: String, latitude: Float?, longitude: Float?): Pair<MutableLiveData<List<Locality>>, MutableLiveData<String>> {
        val response = Pair<MutableLiveData<List<Locality>>, MutableLiveData<String>>(MutableLiveData(), MutableLiveData())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var localityList: List<Locality>? = locationRepository.getLocalitiesFromDb(cityId)
                if (localityList.isNullOrEmpty()) {
                    val localityResponse = locationRepository.getLocalities(cityId, latitude, longitude)
                    localityList = localityResponse.data
                    localityList?.let { locationRepository.insertLocality(it) }
                }
                // A null fetched payload becomes an empty list, so this line never posts null.
                response.first.postValue(localityList ?: listOf())
            } catch (ex: Exception) {
                // On failure only the second LiveData is posted and the first gets nothing, so
                // callers need to observe both.
                CrashReporter.getInstance().record(ex)
                response.second.postValue(CommonUtils.getErrorMessage(ex))
            }
        }
        return response
    }

    /**
     * The query is trimmed before lookup, and a null query passes through as null.
     */
    fun localCities(query: String? = null) = locationRepository.localCities(query?.trim())

    fun localLocalities(cityId: String, query: String? = null) =
            locationRepository.localLocalities(cityId, query?.trim())
}
