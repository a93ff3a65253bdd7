/*
 * Wraps a remote API client and two local DAOs for applicant work: status changes, impressions,
 * feedback, phone lookup, file downloads, unlocking candidates and paging through candidate lists.
 * Most network methods build a JSONObject, serialize it to a JSON request body and call the API on
 * Dispatchers.IO. They wrap the result in Success, or turn any Exception into ErrorResult, so
 * callers get a result value instead of a thrown exception. undoCandidateStatus follows the same
 * pattern as a Flow. getRMLocal builds a pager over one paging source and returns that source's
 * state fields together with the paged LiveData, while the DAO methods write or clear locally
 * stored applicants.
 */
package com.lanletra.recruiter.data.repository

import androidx.lifecycle.asLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import Bb.AnyApiResult as ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entitiesv2.CandidatePhone
import com.lanletra.recruiter.base.entitiesv2.CandidatePhoneDao
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.ApplicantDao
import com.lanletra.recruiter.data.entities.responsemanager.Impression
import com.lanletra.recruiter.data.entities.responsemanager.Query
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.data.repository.datasource.RmCandidatePagingSource
import crash.CrashReporter
import app.database.RecruiterTypeConverters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import app.user.prefs.InvitationStatus
import app.common2.toJsonRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import counts.JobApplicantsState
import app.ui.text.copyStreamToFile
import app.ui.text.decrypt
import app.ui.text.logDebug
import app.ui.text.toJsonArray
import java.io.File

/**
 * Keeps no mutable state of its own; every method works only through the four injected
 * collaborators.
 */
class ApplicantRepository(
    private val apiInterface: RecruiterApi,
    private val applicantDao: ApplicantDao,
    private val phoneDao: CandidatePhoneDao,
    private val converters: RecruiterTypeConverters
) {

    suspend fun changeInvitationStatus(
        status: InvitationStatus?,
        job_id: Long?,
        user_id: Int?,
        reasonHashSet: HashSet<Int>?,
        reason: String?,
        subStatus: String? = null
    ): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                val params = JSONObject()
                // org.json drops a key when put is given null, so any null argument is left out of
                // the request body rather than sent as null.
                params.put("status", status)
                params.put("job_id", job_id)
                params.put("user_id", user_id)
                params.put("option_ids", reasonHashSet?.toJsonArray())
                params.put("reason_text", reason)
                params.put("sub_status", subStatus)
                val postBody =
                    params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                // Only the response's data field is returned; a failure while building the body or
                // making the call becomes ErrorResult instead.
                Success(apiInterface.changeInvitationStatus(postBody).data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    /**
     * Builds the same body as changeInvitationStatus but posts it to changeApplicationStatus; the
     * reason fields default to null, so by default they are omitted.
     */
    suspend fun changeStatus(
        status: InvitationStatus?,
        jobId: Long?,
        userId: Int?,
        reasonHashSet: HashSet<Int>? = null,
        reasonText: String? = null,
        subStatus: String? = null
    ): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                val params = JSONObject()
                params.put("status", status)
                params.put("job_id", jobId)
                params.put("user_id", userId)
                params.put("option_ids", reasonHashSet?.toJsonArray())
                params.put("reason_text", reasonText)
                params.put("sub_status", subStatus)
                val postBody =
                    params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                Success(apiInterface.changeApplicationStatus(postBody).data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    suspend fun logImpression(impression: Impression): ApiResult = withContext(Dispatchers.IO) {
        try {
            val params = JSONObject()
            params.put("job_id", impression.jobId)
            params.put("type", impression.type)
            // The endpoint takes users as an array, so the single userId is wrapped in a
            // one-element array.
            params.put("users", JSONArray().apply {
                put(impression.userId)
            })
            val postBody =
                params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            apiInterface.logJobImpressions(postBody)
            // The response is not read; Success with an empty string only signals that the call
            // completed.
            Success("")
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    suspend fun submitCandidateFeedback(
        jobId: Long, options: List<Int>, reasonText: String?
    ): ApiResult = withContext(Dispatchers.IO) {
        try {
            val params = JSONObject().apply {
                put("job_id", jobId)
                // text_answer is added only when reasonText is non-null, while option_ids is
                // always sent, as an empty array when options is empty.
                reasonText?.let { put("text_answer", it) }
                put("option_ids", JSONArray().apply {
                    for (id in options) put(id)
                })
            }
            Success(apiInterface.saveCandidateQualityFeedback(params.toJsonRequestBody()).data)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    // Returns the cached phone number, or fetches it, decrypts it and caches it.
    suspend fun getApplicantPhone(userId: String, userToken: String?, jobId: Long): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                // The network request runs only when phoneDao has no entry for userId.
                val phone = phoneDao.getPhoneById(userId) ?: run {
                    val params = JSONObject()
                    params.put("user_token", userToken)
                    params.put("job_id", jobId)
                    val postBody = params.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())
                    val res = apiInterface.getContactDetails(postBody)
                    val result =
                        res.data?.get("phone")
                            ?: ""
                    val decryptedPhone = decrypt(result)
                    // The decrypted value is stored under userId, so later calls for the same user
                    // are served from phoneDao without a request.
                    phoneDao.insert(CandidatePhone(userId, decryptedPhone))
                    decryptedPhone
                }
                Success(phone)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    /**
     * Returns the raw body with no dispatcher switch and no error wrapping, so the caller must
     * handle exceptions and consume the stream.
     */
    suspend fun downloadFile(url: String?): ResponseBody = apiInterface.downloadFile(url)

    suspend fun downloadFile(url: String?, tempFile: File): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                val stream = apiInterface.downloadFile(url).byteStream()
                stream.copyStreamToFile(tempFile)
                // Success(true) is emitted only after the whole stream has been copied into
                // tempFile.
                Success(true)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    /**
     * Returns a cold flow: the request runs only when the flow is collected, runs on
     * Dispatchers.IO because of flowOn, and any thrown error is caught and emitted as ErrorResult.
     */
    suspend fun undoCandidateStatus(
        userId: Int,
        jobId: Long,
        status: String
    ) = flow<ApiResult> {
        val params = JSONObject().apply {
            put("userId", userId)
            put("jobId", jobId)
            put("status", status)
        }
        apiInterface.undoCandidateStatus(params.toJsonRequestBody())
        emit(Success(true))
    }.catch { emit(ErrorResult(it)) }.flowOn(Dispatchers.IO)

    suspend fun unlockCandidate(jobId: String, userIds: List<Int>, source: String = "CMP"): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                val params = JSONObject().apply {
                    put("job_id", jobId)
                    put("user_ids", JSONArray().apply {
                        for (userId in userIds) {
                            put(userId)
                        }
                    })
                    put("source", source)
                }
                val postBody = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiInterface.unlockCandidate(postBody)
                // If data or its message entry is missing, Kotlin's null toString gives the text
                // "null" rather than a null value.
                Success(response.data?.get("message").toString())
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    /**
     * The state fields are passed as the objects the source holds when this method runs, so
     * callers observe them through the same source that the pager loads through.
     */
    fun getRMLocal(query: Query, viewModelScope: CoroutineScope): JobApplicantsState {
        val source = RmCandidatePagingSource(apiInterface, query, converters)
        // Falls back to an empty paging stream if the pager cannot be built.
        val flow = try {
            // The pager needs a new source on each refresh; each one loads through this same
            // source, whose fields also feed the returned state, so the state and the pager read
            // from one instance. With 10 items per page and a prefetch distance of 48, loading
            // starts once the list is within 48 items of its end, about five pages ahead.
            Pager(PagingConfig(pageSize = 10, prefetchDistance = 48), pagingSourceFactory = {
                object : PagingSource<Int, Applicant>() {
                    /**
                     * Each wrapper is a new PagingSource object, yet every load and refresh-key
                     * request is forwarded to the one shared source.
                     */
                    override suspend fun load(params: LoadParams<Int>) = source.load(params)
                    override fun getRefreshKey(state: PagingState<Int, Applicant>) = source.getRefreshKey(state)
                }
            }).flow
        } catch (e: Exception) {
            // The failure is reported with its message, and the UI receives an empty paging stream
            // instead of a crash.
            CrashReporter.get().report(RuntimeException("getRMLocal ${e.message}"))
            flowOf(PagingData.empty())
        }
        return JobApplicantsState(
            source.showCandidateFeedbacks,
            source.totalApplicants,
            source.overallTotalCandidates,
            source.tabsSource,
            source.subTabs,
            source.filtersSource,
            flow.cachedIn(viewModelScope).asLiveData(),
            source.isFilterApplied,
            source.networkResponse,
            source.isJobRefreshable,
            source.refreshedOnStatus,
            source.jobContactNumber,
            source.showPremiumInsight
        )
    }

    suspend fun insert(applicant: Applicant) = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO so the DAO write stays off the caller's thread.
        applicantDao.insert(applicant)
    }

    suspend fun update(
        status: String,
        infoText: String,
        viewType: ViewType,
        rowId: Long
    ) = withContext(Dispatchers.IO) {
        // ViewType is stored by ordinal, so reordering the enum's constants would change what
        // existing rows mean.
        applicantDao.update(status, infoText, viewType.ordinal, rowId)
    }

    suspend fun update(
        infoText: String,
        viewType: ViewType,
        rowId: Long
    ) = withContext(Dispatchers.IO) {
        // Same as the four-argument update, but leaves the row's status unchanged.
        applicantDao.updateInfoText(infoText, viewType.ordinal, rowId)
    }

    suspend fun deleteAllApplicants() = withContext(Dispatchers.IO) {
        // The DAO's return value is logged and also returned to the caller.
        applicantDao.delete().also {
            logDebug("Delete : $it")
        }
    }
}
