/*
 * Exposes SKU metadata to the UI as LiveData. Each call makes a new MutableLiveData and starts a
 * coroutine in viewModelScope, which sets one Success or Failure when loading ends. The category
 * and city path repeats the repository's enrich-and-cache steps inline, while the job path
 * delegates to fetchJobSkus.
 */
package app.company.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import Bb.ApiResult.Success
import Bb.ApiResult as Async
import Bb.ApiResult.ErrorResult as Failure
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONArray

class MetadataViewModel(
    private val metadataRepo: MetadataRepo
) : ViewModel() {

    fun observeSkuMetadata(categoryId: String, cityId: String): MutableLiveData<Async<List<JobSkuMetadata>>> {
        // This is returned empty. Observers see nothing until the coroutine sets it, and never if
        // the ViewModel is cleared first.
        val result: MutableLiveData<Async<List<JobSkuMetadata>>> = MutableLiveData()
        // viewModelScope runs on the main dispatcher, so after flowOn moves the upstream to IO,
        // the value is still set from the main thread.
        viewModelScope.launch {
            flow<Async<List<JobSkuMetadata>>> {
                val response = metadataRepo.apiInterface.getJobSkusMetadata(categoryId, cityId)
                val data = response.data ?: emptyList()

                val enriched = data.map { metadata->
                    metadata.cityName = metadataRepo.locationDao.getCityById(metadata.cityId.toString())?.label
                    metadata.categoryName = metadataRepo.categoryDao.getCategoryById(metadata.categoryId)?.title
                    metadata
                }

                // Cache the enriched list in the preferences
                val jsonArray= JSONArray()
                val editor = AppPrefs.preferences.edit()
                enriched.forEach {jsonArray.put(it.toJson())}
                // This writes the same key as MetadataRepo.fetchJobSkus, so whichever call
                // finishes last wins.
                editor.putString("app_sku_list",jsonArray.toString())
                editor.apply()
                emit(Success(enriched))
            }
                .catch { emit(Failure(it)) }
                .flowOn(Dispatchers.IO)
                .first().also { result.value=it }
        }
        return result
    }

    fun observeJobMetadata(jobId: String): MutableLiveData<Async<List<JobSkuMetadata>>> {
        val result: MutableLiveData<Async<List<JobSkuMetadata>>> = MutableLiveData()
        viewModelScope.launch {
            // fetchJobSkus already turns fetch errors into Failure, so no try block is needed
            // here.
            metadataRepo.fetchJobSkus(jobId).also {it2->result.value=it2 }
        }
        return result
    }
}
