/*
 * Connects job-posting screens to the repositories and DAO passed into the constructor: it exposes
 * lookup lists (deposit reasons and times, genders, work location types, titles, categories) and
 * runs network actions such as posting, fetching, closing and upgrading jobs, pricing, and phone
 * OTP. Most action methods create a new MutableLiveData on each call, launch a coroutine in
 * viewModelScope, post the repository result into it and return it at once, so the caller observes
 * the returned object rather than shared state. The Pair-returning methods give one LiveData for
 * success and one for errors, and only one of them receives a value. When the ViewModel is
 * cleared, the pending coroutines are cancelled and their LiveData stay empty.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import retrofit2.HttpException as ApiException
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.data.repository.CategoryRepo
import com.lanletra.recruiter.data.repository.GenderRepo
import com.lanletra.recruiter.data.repository.JobPostDepositReasonRepo
import com.lanletra.recruiter.data.repository.JobPostDepositTimeRepo
import com.lanletra.recruiter.data.repository.JobPostRepository
import com.lanletra.recruiter.data.repository.JobTitleRepo
import com.lanletra.recruiter.data.repository.WorkLocationTypeRepo
import crash.CrashReporter
import app.credit.ContactSalesFeedbackCredit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import java.util.HashSet

/**
 * Suppresses the warnings from the `as LiveData<Any>` casts below, which widen typed LiveData to
 * Any, so observers must cast values back to the element type themselves.
 */
@Suppress("UNCHECKED_CAST")
class JobPostVM(
    private val jobPostRepository: JobPostRepository,
    private val jobPostLimitDao: JobPostLimitDao,
    private val categoryRepo: CategoryRepo,
    private val jobTitleRepo: JobTitleRepo,
    private val genderRepo: GenderRepo,
    private val jobPostDepositReasonRepo: JobPostDepositReasonRepo,
    private val jobPostDepositTimeRepo: JobPostDepositTimeRepo,
    private val workLocationTypeRepo: WorkLocationTypeRepo
) : ViewModel() {

    fun getDepositReasons(): LiveData<Any> = jobPostDepositReasonRepo.reasons as LiveData<Any>

    fun getDepositTimeReasons(): LiveData<Any> = jobPostDepositTimeRepo.reasons as LiveData<Any>

    fun localWorkLocationType(): LiveData<Any> = workLocationTypeRepo.getWorkLocationTypeList() as LiveData<Any>

    fun localGender(): LiveData<Any> = genderRepo.gender as LiveData<Any>

    fun getTitle(title: String) = jobTitleRepo.getTitle(title)

    /**
     * Trims the query first, so " dev " and "dev" give the same lookup.
     */
    fun localTitle(string: String = ""): LiveData<Any> = jobTitleRepo.localTitle(string.trim()) as LiveData<Any>

    fun localCategory(categoryId: Int?) = categoryRepo.findFirst(categoryId)

    fun localCategory(query: String = ""): LiveData<Any> = categoryRepo.search(query.trim()) as LiveData<Any>


    /**
     * Suspends, so it must be called from a coroutine; it is true for any count of one or more.
     */
    suspend fun isCategoryExist() = categoryRepo.getCount() > 0

    suspend fun isJobTitleExists() = jobTitleRepo.getCount() > 0

    /**
     * Makes the same repository call as postJobV5 but reports every failure as a message string
     * and records it with the crash reporter. It does not refresh recommended titles.
     */
    fun postJobUpdate(jobPost: JobPost): Pair<MutableLiveData<Any>, MutableLiveData<String>> {
        val responseLiveData = MutableLiveData<Any>()
        val errorLiveData = MutableLiveData<String>()
        // The work runs on the IO dispatcher, so results are delivered with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = jobPostRepository.postJobV5(jobPost)
                responseLiveData.postValue(result)
            } catch (e: java.lang.Exception) {
                CrashReporter.getInstance().recordException(e)
                errorLiveData.postValue(CommonUtils.getErrorMessage(e))
            }
        }
        return Pair(responseLiveData, errorLiveData)
    }

    /**
     * Unlike postJobUpdate, the error LiveData here carries ApiResult wrappers rather than
     * strings.
     */
    fun postJobV5(jobPost: JobPost): Pair<MutableLiveData<Any>, MutableLiveData<Any>> {
        val responseLiveData = MutableLiveData<Any>()
        val errorLiveData = MutableLiveData<Any>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = jobPostRepository.postJobV5(jobPost)
                // Launched as a child of the IO coroutine, so the response is posted without
                // waiting for the title refresh.
                launch {
                    jobTitleRepo.getRecommendedJobTitles()
                }
                responseLiveData.postValue(result)
            } catch (e: java.lang.Exception) {
                if (e is ApiException) {
                    // A 409 conflict carries its details in the error body
                    val datum = if (e.code() == 409) {
                        val errorBodyContent = e.response()?.errorBody()?.string()
                        Success(errorBodyContent)
                    } else {
                        ErrorResult(e)
                    }
                    errorLiveData.postValue(datum)
                } else {
                    CrashReporter.getInstance().recordException(e)
                    errorLiveData.postValue(ErrorResult(e))
                }
            }
        }
        return Pair(responseLiveData, errorLiveData)
    }

    /**
     * Posts only result.data, not the whole result.
     */
    fun getJobById(job_id: Long?): Pair<MutableLiveData<Any>, MutableLiveData<String>> {
        val responseLiveData = MutableLiveData<Any>()
        val errorLiveData = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = jobPostRepository.getJob(job_id)
                responseLiveData.postValue(result.data)
            } catch (e: java.lang.Exception) {
                CrashReporter.getInstance().recordException(e)
                errorLiveData.postValue(CommonUtils.getErrorMessage(e))
            }
        }
        return Pair(responseLiveData, errorLiveData)
    }

    /**
     * There is no catch here, so this LiveData only ever carries what the repository returns. The
     * same holds for the other single-LiveData methods below.
     */
    fun getJobAndJobField(jobId: Long?): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.getJobAndJobField(jobId)
            liveData.postValue(res)
        }
        return liveData
    }

    fun getJobPostFields(categoryId: Int?): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.getJobPostField(categoryId)
            liveData.postValue(res)
        }
        return liveData
    }

    /**
     * Fire-and-forget: nothing is returned to the caller, and no result is posted here.
     */
    fun getRecommendedJobTitles() {
        viewModelScope.launch {
            jobTitleRepo.getRecommendedJobTitles()
        }
    }

    fun getAvgSalaryCategoryCity(city_id: String?=null, category_id: Int?=null): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.getAvgSalaryCategoryCity(city_id, category_id)
            liveData.postValue(res)
        }
        return liveData
    }

    /**
     * Returns the DAO's LiveData directly, with no coroutine and no new LiveData per call.
     */
    fun findJobPostLimit(): LiveData<Any> {
        return jobPostLimitDao.findAll() as LiveData<Any>
    }

    fun getSkusMetadata(): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.getSkusMetadata()
            liveData.postValue(res)
        }
        return liveData
    }
    
    /**
     * A null quantity is passed through to the repository unchanged.
     */
    fun getFinalCostDetails(skuId: Int, quantity: Int? = null): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.getFinalCostDetails(skuId, quantity)
            liveData.postValue(res)
        }
        return liveData
    }

    fun contactSalesFeedback(contactSalesFeedbackCredit: ContactSalesFeedbackCredit): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.contactSalesFeedback(contactSalesFeedbackCredit)
            liveData.postValue(res)
        }
        return liveData
    }

    /**
     * All four arguments, including nulls, are forwarded to the repository unchanged.
     */
    fun closeJob(
        jobId: Int?,
        reasonId: Int?,
        sub_reason_ids: HashSet<Int>?,
        reasons: String?
    ): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            val res = jobPostRepository.closeJob(jobId, reasonId, sub_reason_ids, reasons)
            liveData.postValue(res)
        }
        return liveData
    }

    /**
     * Follows the same pattern as getJobById: result.data on success, and on failure an error
     * message plus a crash report.
     */
    fun generateJd(categoryId: Int?, cityId: String?): Pair<MutableLiveData<Any>, MutableLiveData<String>> {
        val responseLiveData = MutableLiveData<Any>()
        val errorLiveData = MutableLiveData<String>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = jobPostRepository.generateJd(categoryId, cityId)
                responseLiveData.postValue(result.data)
            } catch (e: java.lang.Exception) {
                CrashReporter.getInstance().recordException(e)
                errorLiveData.postValue(CommonUtils.getErrorMessage(e))
            }
        }
        return Pair(responseLiveData, errorLiveData)
    }

    fun jobPostEligibility(): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(jobPostRepository.jobPostEligibility())
        }
        return liveData
    }

    /**
     * Sending the OTP and verifying it are separate calls, each returning its own new LiveData.
     */
    fun sendOtpToPhone(phone: String): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(jobPostRepository.sendOtpToPhone(phone))
        }
        return liveData
    }

    fun verifyOtpPhone(phone: String, otp: String): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(jobPostRepository.verifyOtpPhone(phone, otp))
        }
        return liveData
    }

    /**
     * Posts true once the delay ends. For example, waitFor(1500) posts about 1.5 seconds later. A
     * value of zero or less does not suspend, so it posts right away. If the ViewModel is cleared
     * first, nothing is posted.
     */
    fun waitFor(timeInMillis: Long): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            delay(timeInMillis)
            liveData.postValue(true)
        }
        return liveData
    }

    /**
     * Posts whatever upgradeToPremium returns for the given job id.
     */
    fun upgradeToPremium(jobId: Long): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(jobPostRepository.upgradeToPremium(jobId))
        }
        return liveData
    }

}
