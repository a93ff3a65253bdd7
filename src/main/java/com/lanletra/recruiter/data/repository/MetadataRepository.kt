package com.lanletra.recruiter.data.repository

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.database.Database
import com.lanletra.recruiter.base.entities.Reason
import com.lanletra.recruiter.base.entities.metadata.JobMetaDataResponse
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.base.entitiesv2.JobPostLimit
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.entitiesv2.TrackingIdMapsResponse
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.data.entities.CallToAction
import com.lanletra.recruiter.data.entities.CallToActionRepo
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptions
import com.lanletra.recruiter.data.entities.metadata.CandidateFeedbackOptionsRepo
import com.lanletra.recruiter.data.entities.metadata.MetadataResponse
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectReason
import com.lanletra.recruiter.data.entities.metadata.RecruiterRejectionReasonDao
import com.lanletra.recruiter.data.entities.nps.NpsOption
import com.lanletra.recruiter.data.entities.nps.NpsResponse
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.data.entities.verification.CertificateRepo
import crash.CrashReporter
import app.database.CategoryDao
import app.database.LocationDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import metadata.JobMedianValue
import jobpost.MetadataDao
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.user.prefs.AppPrefs
import app.recruiter.serialization.DaoHolder

class MetadataRepository(
    private val dao: MetadataDao,
    private val reasonRepo: DaoHolder,
    private val callToActionRepo: CallToActionRepo,
    private val certificateRepo: CertificateRepo,
    private val candidateFeedbackRepo: CandidateFeedbackOptionsRepo,
    private val recruiterRejectionReasonDao: RecruiterRejectionReasonDao,
    val apiInterface: RecruiterApi,
    private val database: Database,
    private val locationDao: LocationDao,
    private val categoryDao: CategoryDao

) {
    suspend fun insert(metadata: Metadata) = dao.insert(metadata)

    suspend fun localMetadataVersion(list: List<String>) = dao.queryMetadata(list)

    suspend fun localJobMetadataVersion(joblist: List<String>) = dao.queryMetadata(joblist)

    suspend fun getVersions(): ResponseData<MetadataResponse> {
        return apiInterface.getVersion()
    }

    suspend fun getTrackingIdMaps(): ResponseData<List<TrackingIdMapsResponse>>{
        return apiInterface.getTrackingIdMaps()
    }

    suspend fun getJobSkuMetadata() : ApiResult<List<JobSkuMetadata>> {
        // The flow runs once and `first()` returns its single result. Any exception from the
        // request or the preference write is caught and returned as an ErrorResult, so callers
        // never see a throw.
        return flow<ApiResult<List<JobSkuMetadata>>> {
            // Null data becomes an empty list. That empty list is cached and returned as Success.
            val list = apiInterface.getJobSkus().data ?: emptyList()
            // Cache the SKU list as a JSON array in preferences
            val editor = AppPrefs.preferences.edit()
            val array = JSONArray()
            for (item in list) {
                array.put(item.toJson())
            }
            // This stores the whole list as one JSON array string under "app_sku_list". Each call
            // replaces the previous value.
            editor.putString("app_sku_list", array.toString())
            editor.apply()
            emit(Success(list))
        }.catch { e ->
            emit(ErrorResult<List<JobSkuMetadata>>(e))
        }.flowOn(Dispatchers.IO).first()
    }

    suspend fun insert(metadata: List<Metadata>) = dao.insert(metadata)

    suspend fun getBrinoDorReasons(metadata: Metadata?): ApiResult<List<Reason>?> {
        // Local rows are served first, and the network is used only when the table is empty. Any
        // exception, local or remote, becomes an ErrorResult.
        return withContext(Dispatchers.IO) {
            try {
                val reasons = reasonRepo.all()
                if (reasons.isNotEmpty()) {
                    Success(reasons)
                } else {
                    val data = apiInterface.getBrinoDorReasons()
                    // Old rows are cleared before the new ones are written. A failure between the
                    // two calls leaves the table empty, so the next call fetches again.
                    reasonRepo.deleteAll()
                    val reasonList = data.data?.brinoDorReasons?.options ?: emptyList()
                    reasonRepo.insert(reasonList)

                    // The metadata row is written only after the reasons are stored, so its
                    // recorded version never runs ahead of the cached data.
                    metadata?.let { insert(it) }

                    // This returns the network list, which may be null, and not the empty list
                    // that was stored in its place.
                    Success(data.data?.brinoDorReasons?.options)
                }
            } catch (e: Exception) {
                ErrorResult<List<Reason>?>(e)
            }
        }
    }

    suspend fun getCandidatesFeedbackOptions(metadata: Metadata?): ApiResult<List<CandidateFeedbackOptions>?> {
        return withContext(Dispatchers.IO) {
            try {
                val reasons = candidateFeedbackRepo.getFeedbackOptions()
                // This uses the same cache-first pattern as the job close reasons.
                if (reasons.isNotEmpty()) {
                    Success(reasons)
                } else {
                    val data = apiInterface.getCandidateQualityFeedbackOptions()
                    candidateFeedbackRepo.deleteAll()
                    candidateFeedbackRepo.insert(data.data?.candidateFeedbackOptions?.options ?: emptyList())

                    metadata?.let { insert(it) }

                    Success(data.data?.candidateFeedbackOptions?.options)
                }
            } catch (e: Exception) {
                ErrorResult<List<CandidateFeedbackOptions>?>(e)
            }
        }
    }

    suspend fun getNotificationCTA(metadata: Metadata? = null): ApiResult<List<CallToAction>?> {
        return withContext(Dispatchers.IO) {
            try {
                val stringList = callToActionRepo.all()
                if (stringList.isNotEmpty()) {
                    Success(stringList)
                } else {
                    val data = apiInterface.getNotificationCta()
                    callToActionRepo.deleteAll()
                    callToActionRepo.insert(data.data?.notificationCta?.options ?: emptyList())

                    metadata?.let { insert(it) }

                    Success(data.data?.notificationCta?.options)
                }
            } catch (e: Exception) {
                ErrorResult<List<CallToAction>?>(e)
            }
        }
    }

    suspend fun getRecruiterRejectReason(metadata: Metadata?): ApiResult<List<RecruiterRejectReason>?> {
        return withContext(Dispatchers.IO) {
            try {
                val reasons = recruiterRejectionReasonDao.getFeedbackOptions()
                if (reasons.isNotEmpty()) {
                    Success(reasons)
                } else {
                    val data = apiInterface.getRejectionFeedbackOptions()
                    recruiterRejectionReasonDao.deleteAll()
                    recruiterRejectionReasonDao.insert(data.data?.recruiterRejectReason?.options ?: emptyList())
                    metadata?.let { insert(it) }
                    Success(data.data?.recruiterRejectReason?.options)
                }
            } catch (e: Exception) {
                ErrorResult<List<RecruiterRejectReason>?>(e)
            }
        }
    }


    suspend fun getJobMetadata(name: String?): ResponseData<JobMetaDataResponse> {
        return apiInterface.getJobPostMetadata(name)
    }

    suspend fun getJobPostLimit(): ResponseData<List<JobPostLimit>> {
        return apiInterface.getJobPostLimits()
    }

    /**
     * Null arguments are passed to the API as they are.
     */
    suspend fun getFamousLocations(localityId: String?, categoryId: Int?, cityId: String?) =
        withContext(Dispatchers.IO) {
            return@withContext try {
                Success(apiInterface.getFamousLocalities(localityId, categoryId, cityId).data)
            } catch (e: Exception) {
                ErrorResult<List<MetadataResponse>?>(e)
            }
        }

    /**
     * This runs in the caller's context. Failures are reported and never rethrown.
     */
    suspend fun getCategoryNudgeData()
    {
       try {
           // Each map entry becomes one row, with the key used as categoryId.
           val response = apiInterface.getJobPostMedianValues().data?.map {data->
               JobMedianValue(
                   categoryId = data.key,
                   medianMinExperience = data.value.medianMinExp,
                   medianQualification = data.value.medianQualification
               )
           }
           // The table is cleared before inserting, so a null response leaves it empty.
           database.jobPostDepositReasonDao().delete()
           database.jobPostDepositReasonDao().insert(response ?: emptyList())
       } catch (e: Exception)
       {
           CrashReporter.getInstance().report(e)
       }
    }

    /**
     * Unlike the methods above, this returns a plain list. Any exception yields an empty list, and
     * null network data yields null.
     */
    suspend fun getListAllowedDocument(metadata: Metadata?): List<Certificate>? {
        return withContext(Dispatchers.IO) {
            try {
                // Documents already stored locally are returned without a network request.
                val certificates = certificateRepo.getCertificates()
                if (certificates.isNotEmpty()) {
                    certificates
                } else {
                    val data = apiInterface.getAllowedDocuments()
                    certificateRepo.deleteAll()
                    certificateRepo.insert(data.data ?: emptyList())
                    metadata?.let { insert(it) }
                    data.data
                }
            } catch (e: Exception) {
                emptyList()
            }
        }
    }

    suspend fun getCities() = apiInterface.getCities()

    /**
     * These four hand the view model the whole response inside Success, or the failure inside
     * ErrorResult; the view model picks its list out of the response.
     */
    suspend fun getCandidateQualityFeedbackOptions() = withContext(Dispatchers.IO) {
        try {
            Success(apiInterface.getCandidateQualityFeedbackOptions())
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    suspend fun getJobClosingReasons() = withContext(Dispatchers.IO) {
        try {
            Success(apiInterface.getBrinoDorReasons())
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    suspend fun getAllowedDocumentList() = withContext(Dispatchers.IO) {
        try {
            Success(apiInterface.getAllowedDocuments())
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    suspend fun getRecruiterRejectionFeedbackOptions() = withContext(Dispatchers.IO) {
        try {
            Success(apiInterface.getRejectionFeedbackOptions())
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
    suspend fun getJobTitles() = apiInterface.getJobTitles()

    suspend fun getSuggestedTemplate(categoryId: Int, variation: Int) = withContext(Dispatchers.IO) {
        try {
            Success(apiInterface.getEnhancedJdTemplates(categoryId, variation).data)
        } catch (e: Exception) {
            ErrorResult<Any?>(e)
        }
    }

    suspend fun loadQuestions() = withContext(Dispatchers.IO) {
        try {
           Success(apiInterface.getNpsQuestions().data)
        } catch ( e: Exception){
            ErrorResult<NpsResponse?>(e)
        }
    }

    suspend fun submitFeedback(score: Int, options: HashSet<NpsOption>, otherText: String? = null) = withContext(Dispatchers.IO) {
        try {
            val gson = JSONObject()
            gson.put("score", score)
            val array = JSONArray()
            // Because options is a HashSet, each option id is sent only once, and the array order
            // follows the set's iteration order.
            for(item in options)
            {
                array.put(item.optionId)
            }
            gson.put("options", array)
            // The "text_answer" key is left out when otherText is null, but an empty string is
            // still sent. For example, a score of 8 with no text gives
            // {"score":8,"options":[...]}.
            if(otherText!=null)
            {
                gson.put("text_answer", otherText)
            }

            val body = gson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            val resp = apiInterface.saveNps(body)
            Success(resp.data)
        } catch (e: java.lang.Exception) {
            ErrorResult<String?>(e)
        }

    }

}
