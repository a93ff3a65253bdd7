/*
 * Posts premium-banner events to RecruiterApi. One records which banner cohort was shown at a
 * touchpoint, and the other fetches banner data for a page and an optional job. Each builds its
 * JSON body inside a flow that runs on IO and turns a thrown exception into ErrorResult through
 * catch. Taking the first emitted value gives the caller exactly one result.
 */
package com.lanletra.recruiter.data.repository

import Bb.AnyApiResult as ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PremiumIntentRepo(
    private val apiInterface: RecruiterApi
) {
    suspend fun savePremiumBannerResponse(cohort: String, pageSource: String): ApiResult {
        return flow<ApiResult> {
            val weeklyPlanBody = JSONObject().apply {
                put("touchpoint", pageSource)
                put("banner_type", cohort)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            val data = apiInterface.saveRecruiterPremiumIntent(weeklyPlanBody)
            emit(Success(data.data))
        }.catch { e -> emit(ErrorResult(e)) }.flowOn(Dispatchers.IO).first()
    }

    suspend fun showPremiumBanner(pageSource: String, jobId: String?): ApiResult {
        return flow<ApiResult> {
            val bannerBody = JSONObject().apply {
                put("page_source", pageSource)
                // When jobId is null, JSONObject.put with a null value removes the key, so the
                // body then has no job_id field.
                put("job_id", jobId)
            }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

            val data = apiInterface.getPremiumIntentBannerData(bannerBody)
            emit(Success(data.data))
        }.catch { e -> emit(ErrorResult(e)) }.flowOn(Dispatchers.IO).first()
    }
}
