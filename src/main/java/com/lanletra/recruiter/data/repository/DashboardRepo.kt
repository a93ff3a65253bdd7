/*
 * Wraps the recruiter dashboard and job-action network calls so that they report failure as an
 * ErrorResult instead of throwing. One-shot calls switch to Dispatchers.IO and catch either with
 * withContext plus try/catch or with a single-value flow that is caught and read with first().
 * Request bodies are small JSON objects sent as application/json. getDashboardV4 alone returns the
 * cold Flow, so its request and its preference writes happen only when a collector runs it. The
 * dashboard calls also tag each returned job with a DashboardView ordinal in viewType.
 */
package com.lanletra.recruiter.data.repository

import Bb.AnyApiResult as ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.TabType
import app.user.prefs.AppPrefs
import app.user.prefs.ShareSource as ShareJobSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.common2.toJsonRequestBody

class DashboardRepo(
 private val apiInterface: RecruiterApi,
 private val locationRepo: LocationRepository,
 private val categoryRepo: CategoryRepo
) {

 companion object {
 private const val NETWORK_PAGE_SIZE = 20
 }


 suspend fun jobPostEligibilityMetadata(): ApiResult =
 withContext(Dispatchers.IO) {
 try {
 val response = apiInterface.checkJobPostEligibility()
 Success(response.data)
 } catch (exception: Exception) {
 ErrorResult(exception)
 }
 }

 suspend fun shareJob(
 jobId: Long,
 source: ShareJobSource
 ): ApiResult =
 withContext(Dispatchers.IO) {
 try {
  val jsonObj = JSONObject()
  // This endpoint takes camelCase jobId, while stillHiring and boostJob send job_id, so each key
  // must match its own endpoint.
  jsonObj.put("jobId", jobId)
  // The enum constant name, not a display label, is sent as the page value.
  jsonObj.put("page", source.name)
  val request = jsonObj.toString()
   .toRequestBody("application/json; charset=utf-8".toMediaType())

 val response = apiInterface.shareJob(request)
 Success(response.data)
 } catch (exception: Exception) {
 ErrorResult(exception)
 }
 }

 suspend fun stillHiring(jobId: Long): ApiResult =
 withContext(Dispatchers.IO) {
 try {
   val jsonObj = JSONObject().apply {
  put("job_id", jobId)
 }
  val request = jsonObj.toString()
   .toRequestBody("application/json; charset=utf-8".toMediaType())
 apiInterface.sendStillHiringNudge(request)
 // The response body is ignored, and any call that does not throw counts as success.
 Success(true)
 } catch (exception: Exception) {
 ErrorResult(exception)
 }
 }

 suspend fun boostJob(jobId: Long): ApiResult =
 flow<ApiResult> {
 val boostJobObj = JSONObject().apply {
  put("job_id", jobId)
 }
 val requestBody = boostJobObj.toJsonRequestBody()
 apiInterface.boostJob(requestBody)
 // The flow emits exactly once on success or once from catch, so first() always has a value to
 // return.
 emit(
 Success(
 ""
 )
 )
 } .catch {
 emit(ErrorResult(it))
 } .flowOn(Dispatchers.IO)
 .first()


 /**
  * These getters expose the injected dependencies so that callers can reuse the same instances.
  */
 fun getApiInterface(): RecruiterApi = apiInterface

 fun getLocationRepo() = locationRepo

 fun getCategoryRepo() = categoryRepo


 suspend fun markJobStoryRead(): ApiResult =
 flow<ApiResult> {
 apiInterface.markJobStoryRead()
 emit(Success(""))
 } .catch {
 emit(ErrorResult(it))
 } .flowOn(Dispatchers.IO)
 .first()




 /**
  * Unlike the other calls, this one is not consumed with first(), so each collection repeats the
  * request and the preference writes.
  */
 suspend fun getDashboardV4(tabType: TabType): Flow<ApiResult> =
 flow<ApiResult> {
 val response = apiInterface.getJobDashboard(tabType.type, 1, 10)
 val dashboardResponse = response.data

  // Each count is written in its own edit and apply, so the keys are not saved as one atomic
  // batch. A missing response stores 0 or an empty string.
  val pref = AppPrefs.preferences
 pref.edit().putInt("live_job_count", dashboardResponse?.liveCount ?: 0).apply()
 pref.edit().putInt("under_review_count", dashboardResponse?.underReviewCount ?: 0).apply()
 pref.edit()
 .putInt(
 "close_rejected_count",
 dashboardResponse?.closeRejectedCount ?: 0
 )
 .apply()
 pref.edit().putInt("total_Close_Jobs", dashboardResponse?.totalCloseJobs ?: 0).apply()

 pref.edit().putString("dashbaord_msg", dashboardResponse?.dashboardMsg ?: "").apply()

 pref.edit()
 .putInt(
 "monthly_free_job_pos_allowed",
 dashboardResponse?.recruiterJobDetails?.monthlyFreeJobPosAllowed ?: 0
 )
 .apply()
 pref.edit()
 .putInt(
 "free_job_count_available",
 dashboardResponse?.recruiterJobDetails?.freeJobCountAvailable ?: 0
 )
 .apply()

 val dashboardResponseList: MutableList<Job> = mutableListOf()
 // The view type is set on the job objects inside dashboardResponse itself, so the emitted
 // response carries these tags.
 dashboardResponse?.liveJobs?.forEach { jobData ->
 jobData.viewType = if (jobData.showLiveOption == true) {
 DashboardView.LiveOption.ordinal
 } else {
 DashboardView.Live.ordinal
 }
 dashboardResponseList.add(jobData)
 }

 dashboardResponse?.underReviewJobs?.forEach { jobData ->
 jobData.viewType = if (jobData.showUnderReviewReco == true) {
 DashboardView.UnderReviewReco.ordinal
 } else {
 DashboardView.UnderReview.ordinal
 }
 dashboardResponseList.add(jobData)
 }

 // Only CLOSED and REJECTED are tagged here. Any other status, such as EXPIRED, keeps whatever
 // viewType the job already had.
 dashboardResponse?.closeRejectJobs?.forEach { jobData ->
 when(jobData.status){
 "CLOSED" -> jobData.viewType = DashboardView.Close.ordinal
 "REJECTED" -> jobData.viewType = DashboardView.Reject.ordinal
 }
 dashboardResponseList.add(jobData)
 }

 emit(
 Success(dashboardResponse)
 )
 } .catch {
 emit(ErrorResult(it))
 } .flowOn(Dispatchers.IO)

 suspend fun appReferral(page: String): ApiResult =
 withContext(Dispatchers.IO) {
 try {
   val jsonObj = JSONObject().apply {
  put("page", page)
 }
  val request = jsonObj.toString()
   .toRequestBody("application/json; charset=utf-8".toMediaType())

 val response = apiInterface.shareReferral(request)
 Success(response.data)
 } catch (exception: Exception) {
 ErrorResult(exception)
 }
 }

 suspend fun getCloseJobs(pageNo: Int, tab: String): ApiResult =
 flow<ApiResult> {
  // The consultant flag is read once before the request and copied onto every job on the page.
  val isConsultant = AppPrefs.preferences.getBoolean("is_consultant", false)
 // The page size is fixed at 10, and the tab string is passed straight through as the dashboard
 // tab type.
 val response = apiInterface.getJobDashboard(tab, pageNo, 10)
 // A missing job list fails the cast and is reported as an error
 val closeJobs = response.data?.closeRejectJobs?.map {
 when(it.status){
 "EXPIRED" -> {
 it.viewType = DashboardView.Expired.ordinal
 }
 "CLOSED" -> {
 it.viewType = DashboardView.Close.ordinal
 }
 "REJECTED" -> {
 it.viewType = DashboardView.Reject.ordinal
 }
 }
  it.isConsultant = isConsultant
 it
 } as MutableList<Job>
 // The tagged list replaces the original one, so the emitted response holds the updated jobs.
 response.data?.closeRejectJobs = closeJobs
 emit(Success(response.data))
 } .catch {
 emit(ErrorResult(it))
 } .flowOn(Dispatchers.IO) .first()
}
