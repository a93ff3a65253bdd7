/*
 * Sends screening and job calls to RecruiterApi on Dispatchers.IO and folds each outcome into one
 * ApiResult. The reply's data field becomes Success, and any thrown Exception becomes ErrorResult
 * instead of escaping to the caller.
 */
package com.lanletra.recruiter.data.repository

import Bb.AnyApiResult as ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entities.PostScreeningQuestionRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONObject

class ScreeningRepository(private val apiInterface: RecruiterApi) {


    suspend fun getScreeningQuestions(jobId: String): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                // jobId goes in as a JSON string, giving a body such as {"jobId":"42"} sent with
                // the application/json media type.
                val requestBody = JSONObject()
                requestBody.put("jobId",jobId)
                val request = requestBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiInterface.getScreeningQuestions(request)
                Success(response.data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    suspend fun getCandidateScreeningQuestions(jobId: String,userId: String): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                val requestBody = JSONObject()
                requestBody.put("jobId",jobId)
                // A userId that is not a whole number, such as "7a", becomes null. JSONObject.put
                // with a null value drops the key, so the body then holds only jobId.
                requestBody.put("userId",userId.toIntOrNull())
                val request = requestBody.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = apiInterface.getCandidateScreeningQuestions(request)
                Success(response.data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    suspend fun getJob(jobId: String): ApiResult =
        withContext(Dispatchers.IO) {
            try {
                // toLongOrNull yields null for text like "abc", so a non-numeric id reaches the
                // API call as null rather than failing here.
                val response = apiInterface.getJob(jobId.toLongOrNull())
                Success(response.data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }

    suspend fun submitScreeningQuestions(request: PostScreeningQuestionRequestBody): ApiResult {
        return withContext(Dispatchers.IO) {
            try {
                // The body is passed to the API as it arrives; nothing in this method checks or
                // reshapes it.
                val response = apiInterface.postScreeningQuestions(request)
                Success(response.data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
        }
    }
}
