/*
 * Wraps the recruiter API and the local DAOs. fetchJobSkus downloads SKU metadata for a job and
 * fills in city and category names from the local tables. It then caches the list as JSON in
 * preferences and returns it as one Success or Failure. The work runs on the IO dispatcher, and
 * the caller suspends until that single emission.
 */
package app.company.data

import Bb.ApiResult as Async
import Bb.ApiResult.ErrorResult as Failure
import Bb.RecruiterApi
import Bb.ApiResult.Success
import app.database.CategoryDao
import app.database.LocationDao
import jobpost.MetadataDao
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.data.entities.verification.CertificateRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray

class MetadataRepo(
    val apiInterface: RecruiterApi,
    val dao: MetadataDao,
    val locationDao: LocationDao,
    val categoryDao: CategoryDao,
    val certificateRepo: CertificateRepo
) {
    suspend fun fetchJobSkus(jobId: String): Async<List<JobSkuMetadata>> {
        return flow<Async<List<JobSkuMetadata>>> {
            val response = apiInterface.getJobSkusMetadata(jobId = jobId)
            // A null body counts as no SKUs, which gives Success with an empty list.
            val data = response.data ?: emptyList()

            val enriched = data.map { metadata->
                metadata.cityName = locationDao.getCityById(metadata.cityId.toString())?.label
                metadata.categoryName = categoryDao.getCategoryById(metadata.categoryId)?.title
                metadata
            }

            // Cache the enriched list in the preferences
            val jsonArray= JSONArray()
            val editor = AppPrefs.preferences.edit()
            enriched.forEach {jsonArray.put(it.toJson())}
            // Each call overwrites this one key, so only the most recent list is kept.
            editor.putString("app_sku_list",jsonArray.toString())
            editor.apply()
            emit(Success(enriched))
        }
            .catch { emit(Failure(it)) }
            .flowOn(Dispatchers.IO)
            .first()
    }

    /**
     * Passes the result straight through, with no caching or error wrapping.
     */
    suspend fun getTrackingIdMaps() = apiInterface.getTrackingIdMaps()
}
