/*
 * Drives an applicant list screen. Posting a Query into queryParams makes rmResult call
 * repo.getRMLocal once for that query, and each public LiveData re-subscribes through switchMap to
 * the matching stream of that result, so observers follow the latest query. One-off actions such
 * as status changes, phone lookup, impressions, unlocks, downloads and feedback each launch a
 * coroutine in viewModelScope. Each returns a fresh LiveData that receives the repository result
 * once it is posted. Work launched here is cancelled when the ViewModel is cleared, and a LiveData
 * returned before then may never receive a value.
 */
package com.lanletra.recruiter.data.viewModels

import kotlinx.coroutines.flow.first
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.filter
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Impression
import com.lanletra.recruiter.data.entities.responsemanager.Query
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.data.entitiesv2.JobCertificateRepo
import com.lanletra.recruiter.data.entitiesv2.JobCertificateShown
import com.lanletra.recruiter.data.repository.ApplicantRepository
import crash.CrashReporter
import app.solrobex.SolroBexState as CandidateEvent
import app.solrobex.DefaultSolroBex
import app.user.prefs.InvitationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import app.ui.text.getErrorMessage
import app.ui.text.copyStreamToFile
import java.io.File

class ApplicantVM(private val repo: ApplicantRepository, private val jobCertificateRepo: JobCertificateRepo) : ViewModel() {

    /**
     * Holds the latest query; rmResult and every stream derived from it stay empty until
     * getApplicants posts one.
     */
    private val queryParams: MutableLiveData<Query> = MutableLiveData()

    /**
     * Calls getRMLocal again on each new query and hands it viewModelScope, so whatever the
     * repository launches with it shares this ViewModel's lifetime.
     */
    private val rmResult = queryParams.map { repo.getRMLocal(it, viewModelScope) }

    /**
     * When a new query arrives, switchMap drops the stream from the previous result, so values
     * from an older query don't reach the screen.
     */
    val showFeedback = rmResult.switchMap { it.showFeedback }
    val totalApplicants = rmResult.switchMap { it.totalApplicants }
    val overallTotalCandidates = rmResult.switchMap { it.overallTotalCandidates }
    val tabs = rmResult.switchMap { it.tabs }
    val subTabs = rmResult.switchMap { it.subTabs }
    val buckets = rmResult.switchMap { it.buckets }
    /**
     * Kept mutable so onViewEvent can replace the paged list; applicants exposes the same object
     * read-only.
     */
    private val _applicants = rmResult.switchMap { it.applicants } as MutableLiveData<PagingData<Applicant>>
    val isFilterApplied = rmResult.switchMap { it.isFilterApplied }
    val networkState = rmResult.switchMap { it.error }
    val isJobRefreshable = rmResult.switchMap { it.isJobRefreshable }
    val refreshedOnStatus = rmResult.switchMap { it.refreshedOnStatus }
    val jobContactNumber = rmResult.switchMap { it.jobContactNumber }
    val showPremiumInsight = rmResult.switchMap{it.showPremiumInsight}
    val applicants: LiveData<PagingData<Applicant>> = _applicants

    // The response manager's LiveData in call form, as the applicants screen observes them.
    @JvmName("overallTotalCandidatesData") fun getOverallTotalCandidates() = overallTotalCandidates
    @JvmName("totalApplicantsData") fun getTotalApplicants() = totalApplicants
    @JvmName("showFeedbackData") fun getShowFeedback() = showFeedback
    @JvmName("tabsData") fun getTabs() = tabs
    @JvmName("subTabsData") fun getSubTabs() = subTabs
    @JvmName("bucketsData") fun getBuckets() = buckets
    @JvmName("networkStateData") fun getNetworkState() = networkState
    @JvmName("isFilterAppliedData") fun isFilterApplied() = isFilterApplied
    @JvmName("jobContactNumberData") fun getJobContactNumber() = jobContactNumber
    @JvmName("applicantsData") fun getApplicants() = applicants

    /**
     * Because postValue is used, the query reaches rmResult on a later main-thread pass, and if
     * this runs twice before then only the last query is delivered; selectedSubTabId falls back to
     * "ALL".
     */
    fun getApplicants(job: Job?, filters: JSONArray? = null, selectedTabId: String? = null, selectedSubTabId: String? = "ALL", unActionedCount: Int,actionedCount: Int) {
        deleteAllApplicants()
        queryParams.postValue(Query(job, filters, selectedTabId, selectedSubTabId,unActionedCount,actionedCount))
    }

    private fun deleteAllApplicants() {
        viewModelScope.launch {
            repo.deleteAllApplicants()
        }
    }

    /**
     * Returns an empty LiveData at once, and it later gets a single value: whatever
     * repo.changeStatus returns, typed Any.
     */
    fun changeStatus(status: InvitationStatus?, jobId: Long?, userId: Int?, reasonHashSet: HashSet<Int>? = null, reasonText: String? = null, subStatus: String? = null): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            data.postValue(repo.changeStatus(status, jobId, userId, reasonHashSet, reasonText, subStatus))
        }
        return data
    }

    /**
     * Same shape as changeStatus, but it goes through the repository's invitation-status call.
     */
    fun changeInvitationStatus(status: InvitationStatus?, jobId: Long?, userId: Int?, reasonHashSet: HashSet<Int>? = null, reasonText: String? = null, subStatus: String? = null): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            data.postValue(repo.changeInvitationStatus(status, jobId, userId, reasonHashSet, reasonText, subStatus))
        }
        return data
    }

    /**
     * userToken may be null and is passed to the repository unchanged.
     */
    fun getApplicantPhone(userId: String, userToken: String?, jobId: Long): LiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            data.postValue(repo.getApplicantPhone(userId, userToken, jobId))
        }
        return data
    }

    fun logImpression(impression: Impression): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            data.postValue(repo.logImpression(impression))
        }
        return data
    }

    /**
     * Uses the repository overload that takes the target File itself, unlike downloadFile below,
     * which writes the stream here.
     */
    fun download(url: String?, f: File): LiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            data.postValue(repo.downloadFile(url, f))
        }
        return data
    }

    /**
     * source is "CMP" unless the caller passes another value.
     */
    fun unlockCandidate(jobId: String, userIds: List<Int>, source: String = "CMP"): LiveData<Any> {
        val data = MutableLiveData<Any>()
        viewModelScope.launch {
            data.postValue(repo.unlockCandidate(jobId, userIds,source))
        }
        return data
    }


    /**
     * Stores a shown flag for this job; findCertificateShownByJobId reads it back.
     */
    fun certificateShown(jobId: Long) {
        viewModelScope.launch {
            jobCertificateRepo.insertJobCertificateShown(JobCertificateShown(jobId, true))
        }
    }

    fun findCertificateShownByJobId(jobId: Long) = jobCertificateRepo.query(jobId)

    /**
     * Returns before looking at the event if applicants has no value yet; the direct value
     * assignment means it must be called on the main thread.
     */
    fun onViewEvent(events: CandidateEvent) {
        val value = (applicants.value ?: return)
        when (events) {
            is DefaultSolroBex -> {
                // Drops every loaded applicant from the paged list
                _applicants.value = value.filter { false }
            }
        }
    }

    /**
     * Fire-and-forget: the caller gets no result or error back.
     */
    fun update(infoText: String, viewType: ViewType, rowId: Long) {
        viewModelScope.launch {
            repo.update(infoText, viewType, rowId)
        }
    }

    /**
     * Same as the overload above, but it also passes status to the repository.
     */
    fun update(status: String, infoText: String, viewType: ViewType, rowId: Long) {
        viewModelScope.launch {
            repo.update(status, infoText, viewType, rowId)
        }
    }

    /**
     * first() takes only the first emission of the repository flow and then stops collecting.
     */
    fun undoCandidateStatus(userId: Int, jobId: Long, status: String): LiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(repo.undoCandidateStatus(userId, jobId, status).first())
        }
        return liveData
    }

    /**
     * Exactly one side of the pair is posted on each call: first gets "" on success, second gets
     * the error message. For example, a null path makes File(path) throw, and the error lands in
     * second.
     */
    fun downloadFile(url: String?, path: String?): Pair<MutableLiveData<String>, MutableLiveData<String>> {
        val liveData = Pair(MutableLiveData<String>(), MutableLiveData<String>())
        // Runs on the IO dispatcher because the stream copy blocks.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val responseBody = repo.downloadFile(url)
                responseBody.source().inputStream().copyStreamToFile(File(path))
                liveData.first.postValue("")
            } catch (e: Exception) {
                // Each failure is reported to CrashReporter before its message is posted.
                CrashReporter.getInstance().logException(e)
                liveData.second.postValue(e.getErrorMessage())
            }
        }
        return liveData
    }

    /**
     * options is forwarded unchanged, an empty list included.
     */
    fun submitCandidateFeedbackOption(jobId: Long, options: List<Int>, reasonText: String?): MutableLiveData<Any> {
        val liveData = MutableLiveData<Any>()
        viewModelScope.launch {
            liveData.postValue(repo.submitCandidateFeedback(jobId, options, reasonText))
        }
        return liveData
    }

}
