/*
 * Wraps recruiter API calls for job posting, phone OTP, job closing, posting limits, sales
 * contact, premium upgrade and credit pricing, turning app objects into JSON request bodies and
 * server replies into results. Most methods run on the IO dispatcher and turn any Exception into
 * ErrorResult, otherwise returning Success with the payload. getFinalCostDetails and
 * getSkusMetadata get the same result through a one-item flow. getJob, postJobV5 and generateJd
 * call the API directly, so their failures reach the caller. jobPostEligibility also stores limit
 * thresholds and messages in shared preferences, and getJobAndJobField feeds a fetched job's
 * category into the field lookup.
 */
package com.lanletra.recruiter.data.repository

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import app.credit.ContactSalesFeedbackCredit
import app.recruiter.serialization.JobMetaDao
import app.user.prefs.AppPrefs
import util.parseJsonObject
import com.lanletra.recruiter.base.entities.JobLimitResponse
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.JobPostResponse
import com.lanletra.recruiter.base.entitiesv2.JobPostFieldDataDao
import com.lanletra.recruiter.base.network.ResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

class JobPostRepository(
    val apiInterface: RecruiterApi,
    private val jobMetaDao: JobMetaDao,
    private val jobPostFieldDataDao: JobPostFieldDataDao
) {

    /**
     * Both filters are optional and passed through as given. The body is parsed as a JSON object
     * and data.average_salary is read as an Int. A missing key, a non-object body or a network
     * error throws inside the try, so the caller gets ErrorResult instead of an exception.
     */
    suspend fun getAvgSalaryCategoryCity(city_id: String? = null, category_id: Int? = null) =
        withContext(Dispatchers.IO) {
            try {
                val response = apiInterface.getCityAverageSalary(city_id, category_id)
                Success(
                    parseJsonObject(response.string()).getJSONObject("data").getInt("average_salary")
                )
            } catch (e: Exception) {
                ErrorResult<Int>(e)
            }
        }

    /**
     * Sends the phone with is_four_digit set to true and returns the server's message text.
     * verifyOtpPhone sends the same flag, so the two requests describe the same OTP format.
     */
    suspend fun sendOtpToPhone(phone: String) = withContext(Dispatchers.IO) {
        val data = try {
            val json = JSONObject().apply {
                put("phone", phone)
                put("is_four_digit", true)
            }
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val resp = apiInterface.sendPhoneOtp(body)
            Success(resp.message)
        } catch (e: Exception) {
            ErrorResult<String>(e)
        }
        data
    }

    /**
     * Sends the same phone and four-digit flag as sendOtpToPhone, plus the code the user typed. A
     * rejected code is reported only if the API call throws. Otherwise the server message comes
     * back as Success.
     */
    suspend fun verifyOtpPhone(phone: String, otp: String) = withContext(Dispatchers.IO) {
        val data = try {
            val json = JSONObject().apply {
                put("phone", phone)
                put("is_four_digit", true)
                put("otp", otp)
            }
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val resp = apiInterface.verifyPhoneOtp(body)
            Success(resp.message)
        } catch (e: Exception) {
            ErrorResult<String>(e)
        }
        data
    }

    /**
     * There is no IO switch or catch here, so the caller's dispatcher is used and any exception
     * from the call propagates.
     */
    suspend fun getJob(jobId: Long?) =
        apiInterface.getJob(jobId)

    /**
     * Builds the save-job body field by field and, like getJob, lets any exception (including a !!
     * on a null list element) reach the caller. Most fields are omitted entirely when null, so the
     * server sees no key rather than a JSON null. english_fluency, famous_location_id,
     * famous_location_category_id and is_additional_fee_applicable are always present.
     */
    suspend fun postJobV5(jobPost: JobPost): ResponseData<JobPostResponse> {
        val json = JSONObject().apply {
            if (jobPost.jobId != null)
                put("job_id", jobPost.jobId!!.toInt())
            if (jobPost.jobTitle != null)
                put("job_title", jobPost.jobTitle!!)
            if (jobPost.categoryId != null)
                put("category_id", jobPost.categoryId!!.toInt())
            if (jobPost.noOfOpenings != null)
                put("no_of_openings", jobPost.noOfOpenings!!.toInt())
            if (jobPost.jobCityId != null)
                put("job_city_id", jobPost.jobCityId!!)
            if (jobPost.jobLocalityId != null)
                put("job_locality_id", jobPost.jobLocalityId!!)
            if (jobPost.genderReq != null)
                put("gender_req", jobPost.genderReq!!)
            if (jobPost.minimumQualification != null)
                put("minimum_qualification", jobPost.minimumQualification!!)
            if (jobPost.isFresherAllowed != null)
                put("is_fresher_allowed", jobPost.isFresherAllowed!!)
            if (jobPost.isIncentives != null)
                put("is_incentive", jobPost.isIncentives!!)
            // incentives is sent only when isIncentives is exactly true. For example, isIncentives
            // false with incentives 500 sends is_incentive false and no incentives key.
            if (jobPost.isIncentives == true) {
                if (jobPost.incentives != null)
                    put("incentives", jobPost.incentives!!.toInt())
            }
            // An explicit is_wfh wins. Otherwise it is derived from workLocation, so
            // "WORK_FROM_HOME" gives true and any other value, or null, gives false.
            if (jobPost.is_wfh != null) {
                put("is_wfh", jobPost.is_wfh!!)
            } else {
                put("is_wfh", jobPost.workLocation == "WORK_FROM_HOME")
            }
            if (jobPost.is_wfh != null)
                put("is_wfh", jobPost.is_wfh!!)
            if (jobPost.is_contract != null)
                put("is_contract", jobPost.is_contract!!)
            if (jobPost.minExp != null)
                put("minExp", jobPost.minExp!!.toInt())
            if (jobPost.maxExp != null)
                put("maxExp", jobPost.maxExp!!.toInt())
            if (jobPost.minSal != null)
                put("minSal", jobPost.minSal!!)
            if (jobPost.maxSal != null)
                put("maxSal", jobPost.maxSal!!)
            if (jobPost.jobDescription != null)
                put("job_description", jobPost.jobDescription!!)
            if (jobPost.jobLocationLat != null)
                put("job_location_lat", jobPost.jobLocationLat!!)
            if (jobPost.jobLocationLng != null)
                put("job_location_lng", jobPost.jobLocationLng!!)
            if (jobPost.jobStartTime != null)
                put("job_start_time", jobPost.jobStartTime!!)
            if (jobPost.jobEndTime != null)
                put("job_end_time", jobPost.jobEndTime!!)
            if (jobPost.isWalkin != null)
                put("is_walkin", jobPost.isWalkin!!)
            put("other_perks", jobPost.perks)
            if (jobPost.jobType != null)
                put("job_type", jobPost.jobType!!)
            if (jobPost.workingDays != null)
                put("working_days", jobPost.workingDays!!)
            if (jobPost.shift_type != null)
                put("shift_type", jobPost.shift_type!!)
            if (jobPost.isEnglishRequired != null)
                put("is_english_required", jobPost.isEnglishRequired!!)
            // Unlike the neighbouring fields, a missing fluency is sent as an explicit JSON null,
            // so the key is always present.
            put("english_fluency", jobPost.englishFluency ?: JSONObject.NULL)
            if (jobPost.interviewAddress != null)
                put("interview_address", jobPost.interviewAddress!!)
            if (jobPost.callAllowed != null)
                put("call_allowed", jobPost.callAllowed!!)
            if (jobPost.consultantId != null)
                put("consultant_id", jobPost.consultantId!!.toInt())
            if (jobPost.clientId != null)
                put("client_id", jobPost.clientId!!.toInt())
            if (jobPost.clientName != null)
                put("client_name", jobPost.clientName!!.trim())
            if (jobPost.clientAddress != null)
                put("client_address", jobPost.clientAddress!!.trim())
            if (jobPost.jobPlan != null)
                put("jobPlan", jobPost.jobPlan!!)
            if (jobPost.companyName != null)
                put("company_name", jobPost.companyName!!.trim())
            if (jobPost.jobAddress != null)
                put("job_address", jobPost.jobAddress!!.trim())

            if (jobPost.jobContact != null)
                put("job_contact", jobPost.jobContact!!)

            // Skills go out as an integer array. A non-null but empty list still sends an empty
            // array, unlike regional_languages below.
            if (jobPost.jobSkills != null) {
                val jsonArray = JSONArray()
                for (id in jobPost.jobSkills!!) {
                    jsonArray.put(id.toInt())
                }
                put("job_skills", jsonArray)
            }

            // Elements may be nullable here. Each one must be non-null, or the !! throws and the
            // whole post fails.
            if (jobPost.assets != null) {
                val jsonArray = JSONArray()
                for (id in jobPost.assets!!) {
                    jsonArray.put(id!!.toInt())
                }
                put("assets", jsonArray)
            }

            if (jobPost.suggestedJds != null) {
                val jsonArray = JSONArray()
                for (id in jobPost.suggestedJds!!) {
                    jsonArray.put(id!!.toInt())
                }
                put("suggested_jds", jsonArray)
            }
            if (jobPost.jobPerks != null) {
                val jsonArray = JSONArray()
                for (id in jobPost.jobPerks!!) {
                    jsonArray.put(id!!.toInt())
                }
                put("job_perks", jsonArray)
            }

            // Only when is_additional_fee_applicable is exactly true are amount, deposit_time_id,
            // reason and deposit_reason_id considered. Null or false sends just the false flag.
            if (jobPost.is_additional_fee_applicable == true) {
                put("is_additional_fee_applicable", true)
                put("amount", jobPost.amount)
                if (jobPost.depositTimeId != null)
                    put("deposit_time_id", jobPost.depositTimeId!!.toInt())
                if (jobPost.depositReasonId != null) {
                    // Free-text reason is only sent for reason id 6
                    when (jobPost.depositReasonId!!.toInt()) {
                        6 -> {
                            put("reason", jobPost.reason?.trim())
                        }
                        else -> {
                            // In org.json, put with a null value removes the key, so for other
                            // reason ids no reason key is sent at all. A null reason under id 6 is
                            // dropped the same way.
                            put("reason", null)
                        }
                    }
                    put("deposit_reason_id", jobPost.depositReasonId!!.toInt())
                }
            } else {
                put("is_additional_fee_applicable", false)
            }
            if (jobPost.isRepost != null)
                put("is_repost", jobPost.isRepost!!)
            if (jobPost.isTargetBased != null)
                put("is_target_based", jobPost.isTargetBased!!)
            if (jobPost.isPerPacketBased != null)
                put("is_per_packet_based", jobPost.isPerPacketBased!!)
            if (jobPost.isIndustryExperience != null) {
                put("is_industry_exp", jobPost.isIndustryExperience!!)
            }
            // An empty list is treated like null here, so no regional_languages key is sent
            // instead of an empty array. prior_experience_type below follows the same rule.
            if (!jobPost.regionalLanguage.isNullOrEmpty()) {
                val jsonArray = JSONArray()
                for (id in jobPost.regionalLanguage!!) {
                    jsonArray.put(id.toInt())
                }
                put("regional_languages", jsonArray)
            }
            // An empty remark string is treated like null and not sent. prior_experience_text,
            // working_days_text and enhanced_job_description follow the same non-empty rule.
            if (jobPost.crmStatusRemark != null && jobPost.crmStatusRemark!!.isNotEmpty()) {
                put("crm_status_remarks", jobPost.crmStatusRemark)
            }

            if (!jobPost.priorExperienceType.isNullOrEmpty()) {
                val jsonArray = JSONArray()
                for (id in jobPost.priorExperienceType!!) {
                    jsonArray.put(id.toInt())
                }
                put("prior_experience_type", jsonArray)
            }
            if (jobPost.priorExperienceText != null && jobPost.priorExperienceText!!.isNotEmpty()) {
                put("prior_experience_text", jobPost.priorExperienceText)
            }
            if (jobPost.workingDaysCustomText != null && jobPost.workingDaysCustomText!!.isNotEmpty()) {
                put("working_days_text", jobPost.workingDaysCustomText)
            }
            // Free-text skills are sent as strings unchanged, not converted to ids like
            // job_skills.
            if (!jobPost.jobSkillsText.isNullOrEmpty()) {
                val jsonArray = JSONArray()
                jobPost.jobSkillsText?.forEach {
                    jsonArray.put(it)
                }
                put("job_skills_text", jsonArray)
            }
            if (!jobPost.companyPerksText.isNullOrEmpty()) {
                val jsonArray = JSONArray()
                jobPost.companyPerksText?.forEach {
                    jsonArray.put(it)
                }
                put("company_perks_text", jsonArray)
            }
            if(jobPost.selectedSpecificFamousLocationId !=null)
                put("famous_location_id",jobPost.selectedSpecificFamousLocationId!!.toInt())
            if(jobPost.selectedSpecificFamousLocationId != null)
                put("famous_location_id",jobPost.selectedSpecificFamousLocationId)
            else
                put("famous_location_id",JSONObject.NULL)
            if(jobPost.selectedFamousLocationId != null)
                put("famous_location_category_id", jobPost.selectedFamousLocationId)
            else
                put("famous_location_category_id",JSONObject.NULL)
            // A blank value such as "  " is skipped, not just null or empty.
            if(!jobPost.workLocation.isNullOrBlank()){
                put("job_type_location", jobPost.workLocation)
            }
            if (jobPost.enhancedJobDescription != null && jobPost.enhancedJobDescription!!.isNotEmpty()) {
                put("enhanced_job_description", jobPost.enhancedJobDescription)
            }
        }
        val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return apiInterface.saveJob(body)
    }

    /**
     * Every argument is optional. A null jobId or reasonId just leaves that key out, and the
     * server decides how to treat the incomplete request.
     */
    suspend fun closeJob(
        jobId: Int?,
        reasonId: Int?,
        sub_reason_ids: HashSet<Int>?,
        reasons: String?
    ) = withContext(Dispatchers.IO) {
        try {
            val json = JSONObject().apply {
                if (jobId != null)
                    put("job_id", jobId)
                if (reasonId != null)
                    put("close_reason_id", reasonId)
                // sub_reason_ids is always sent, and a null set becomes an empty array. Element
                // order follows HashSet iteration, which is unspecified.
                put("sub_reason_ids", JSONArray().also { array ->
                    if (sub_reason_ids != null)
                        sub_reason_ids.forEach { id ->
                            array.put(id)
                        }
                })
                if (reasons != null)
                    put("close_reason_text", reasons)
            }
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val res = apiInterface.closeJob(body)
            Success(res.data)
        } catch (e: Exception) {
            ErrorResult<String>(e)
        }
    }

    /**
     * Success can wrap null when the response has no data, so callers must handle a null field
     * list as well as ErrorResult.
     */
    suspend fun getJobPostField(categoryId: Int?) = withContext(Dispatchers.IO) {
        try {
            val res = apiInterface.getJobPostFields(categoryId)
            Success(res.data?.jobPostField)
        } catch (e: Exception) {
            ErrorResult<String>(e)
        }
    }

    /**
     * Each limit value from the server is cached in preferences under a fixed key, with a built-in
     * default when the server omits it (threshold counts default to 5). If data is null, all
     * defaults are written and Success(null) is returned. Each edit is applied asynchronously on
     * its own.
     */
    suspend fun jobPostEligibility() =
        withContext(Dispatchers.IO) {
            try {
                val response = apiInterface.checkJobPostEligibility()
                AppPrefs.preferences.edit().putInt(
                    "free_job_left_threshold_count",
                    response.data?.freeJobLeftThresholdCount ?: 5
                ).apply()
                AppPrefs.preferences.edit().putInt(
                    "paid_job_left_threshold_count",
                    response.data?.paidJobLeftThresholdCount ?: 5
                ).apply()
                AppPrefs.preferences.edit().putString(
                    "limit_exhaust_h1",
                    response.data?.limitExhaustH1 ?: "You have reached the job posting limit for this month"
                ).apply()
                AppPrefs.preferences.edit().putString(
                    "limit_exhaust_h2",
                    response.data?.limitExhaustH2 ?: "To post more jobs, get in touch with our team."
                ).apply()
                AppPrefs.preferences.edit().putString(
                    "limit_exhaust_h3",
                    response.data?.limitExhaustH3 ?: "(Working hours: 9:30 am to 6:30 pm , Monday to Saturday)"
                ).apply()
                AppPrefs.preferences.edit().putString(
                    "job_limit_call_cta",
                    response.data?.jobLimitCallCta ?: "Call Helpline"
                ).apply()
                Success(response.data)
            } catch (e: Exception) {
                ErrorResult<JobLimitResponse>(e)
            }
        }

    /**
     * Like getJob, this has no IO switch or catch, so exceptions reach the caller.
     */
    suspend fun generateJd(categoryId: Int?, cityId: String?) =
        apiInterface.getJdMetadata(categoryId, cityId)


    /**
     * The server reply is not inspected. Any completed call yields Success(true), and only a
     * thrown exception gives ErrorResult.
     */
    suspend fun contactSalesFeedback(contactSalesFeedbackCredit: ContactSalesFeedbackCredit) =
        withContext(Dispatchers.IO) {
            try {
                val json = JSONObject().apply {
                    put("phone", contactSalesFeedbackCredit.phoneNo)
                    put("companyName", contactSalesFeedbackCredit.companyName)
                    put("noOfOpenings", contactSalesFeedbackCredit.noOfOpening)
                    put("source", contactSalesFeedbackCredit.source)
                }
                val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                apiInterface.contactSales(body)
                Success(true)
            } catch (e: Exception) {
                ErrorResult<Any>(e)
            }
        }

    /**
     * jobId is sent as a JSON number under the camel-case key jobId. The result is Success(true)
     * whenever the call does not throw.
     */
    suspend fun upgradeToPremium(jobId: Long) = withContext(Dispatchers.IO) {
        try {
            val json = JSONObject().apply {
                put("jobId", jobId)
            }
            val body = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            apiInterface.upgradeToPremium(body)
            Success(true)
        } catch (e: Exception) {
            ErrorResult<Any>(e)
        }
    }

    suspend fun getJobAndJobField(jobId: Long?) = withContext(Dispatchers.IO) {
        try {
            // If the job response has no data, api1Data is null and the field lookup below runs
            // with a null category, the same as getJobPostField(null).
            val api1Data = apiInterface.getJob(jobId).data
            // The field metadata depends on the job's category
            val api2 = coroutineScope {
                // The async is awaited straight away, so the two requests run one after the other,
                // never in parallel.
                async {
                    apiInterface.getJobPostFields(api1Data?.categoryId).data?.jobPostField
                }
            }
            // coroutineScope rethrows a failure of the field request into the catch below, so
            // either call failing yields ErrorResult and no partial Pair.
            Success(Pair(api1Data, api2.await()))
        } catch (e: Exception) {
            ErrorResult<Any>(e)
        }
    }

    /**
     * A one-item flow: the upstream runs on IO because of flowOn, catch turns any thrown error
     * into an emitted ErrorResult, and first() suspends until that single value arrives. The
     * caller therefore always gets a result rather than an exception. quantity defaults to null
     * and is passed through unchanged.
     */
    suspend fun getFinalCostDetails(skuId: Int, quantity: Int? = null) = flow<ApiResult<*>> {
        val response = apiInterface.getFinalCostDetails(skuId, quantity)
        emit(Success(response.data))
    }.catch {
        emit(ErrorResult<Any>(it))
    }.flowOn(Dispatchers.IO).first()

    /**
     * Always asks for the CREDIT_PURCHASE SKU type. Missing data becomes an empty list, so Success
     * never wraps null here, unlike getFinalCostDetails.
     */
    suspend fun getSkusMetadata() = flow<ApiResult<*>> {
        val response = apiInterface.getSkuMetadata("CREDIT_PURCHASE")
        emit(Success(response.data ?: listOf<Any>()))
    }.catch {
        emit(ErrorResult<Any>(it))
    }.flowOn(Dispatchers.IO).first()

}
