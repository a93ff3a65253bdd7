/*
 * Keeps the recruiter app's locally stored reference data in step with the server and also serves
 * a few one-off lookups. getMetadataVersion is the entry point. It compares each named dataset's
 * stored version with the server's version list. For each dataset that is newer or not yet stored,
 * it calls getMetadata or getJobPostMetadata. These fetch the dataset on a coroutine, replace the
 * matching local table, and then record the version row through metadataRepo. The tracking-id
 * loaders also fill the application-wide eventMap and parameterMap held on
 * LanleTraRecruiterApplication. Methods that return LiveData create a new holder on each call and
 * post a single result or ErrorResult to it.
 */
package com.lanletra.recruiter.data.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.base.entities.metadata.JobMetaDataResponse
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.base.entitiesv2.JobPostLimit
import com.lanletra.recruiter.base.entitiesv2.JobPostLimitDao
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMaps
import com.lanletra.recruiter.base.entitiesv2.TrackingIdMapsResponse
import com.lanletra.recruiter.base.entitiesv2.UniqueTrackingMaps
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.data.entities.metadata.EnglishLevel
import com.lanletra.recruiter.data.entities.metadata.Gender
import com.lanletra.recruiter.data.entities.metadata.JobType
import com.lanletra.recruiter.data.entities.metadata.MetadataResponse
import com.lanletra.recruiter.data.entities.metadata.CertificateData
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.data.entities.metadata.Qualification
import com.lanletra.recruiter.data.entities.metadata.WorkingDay
import com.lanletra.recruiter.data.entities.nps.NpsOption
import com.lanletra.recruiter.data.repository.CategoryRepo
import com.lanletra.recruiter.data.repository.EnglishLevelRepo
import com.lanletra.recruiter.data.repository.GenderRepo
import com.lanletra.recruiter.data.repository.JobPostDepositReasonRepo
import com.lanletra.recruiter.data.repository.JobPostDepositTimeRepo
import com.lanletra.recruiter.data.repository.JobTitleRepo
import com.lanletra.recruiter.data.repository.JobTypeRepo
import com.lanletra.recruiter.data.repository.LocationRepository
import com.lanletra.recruiter.data.repository.MetadataRepository
import com.lanletra.recruiter.data.repository.PerkRepo
import com.lanletra.recruiter.data.repository.QualificationRepo
import com.lanletra.recruiter.data.repository.TrackingIdApiMapsRepo
import com.lanletra.recruiter.data.repository.WorkLocationTypeRepo
import com.lanletra.recruiter.data.repository.WorkingDayRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import crash.CrashReporter
import Bb.ApiResult
import app.ui.text.computeTrackingHash
import app.ui.credits.debugLog

/**
 * Holds one repository or DAO per stored dataset. All work runs in viewModelScope, so coroutines
 * still in flight are cancelled when the ViewModel is cleared.
 */
class MetadataVM constructor(
    val metadataRepo: MetadataRepository,
    private val locationRepo: LocationRepository,
    private val jobTitleRepo: JobTitleRepo,
    private val workingRepo: WorkingDayRepo,
    private val jobTypeRepo: JobTypeRepo,
    private val genderRepo: GenderRepo,
    private val qualificationRepo: QualificationRepo,
    private val englishLevelRepo: EnglishLevelRepo,
    private val categoryRepo: CategoryRepo,
    private val perkRepo: PerkRepo,
    private val trackingIdApiMapsRepo: TrackingIdApiMapsRepo,
    private val jobPostDepositReasonRepo: JobPostDepositReasonRepo,
    private val jobPostDepositTimeRepo: JobPostDepositTimeRepo,
    private val jobPostLimitDao: JobPostLimitDao,
    private val workLocationTypeRepo: WorkLocationTypeRepo
) : ViewModel() {
    /**
     * Starts as an empty list and is exposed only as a read-only StateFlow.
     */
    val feedbackOptionsList: StateFlow<List<*>> = MutableStateFlow(emptyList<Any>())

    /** The stored deposit reasons of the post-job form. */
    val depositReasons: LiveData<List<com.lanletra.recruiter.base.entities.metadata.JobPostDepositReason>>
        get() = jobPostDepositReasonRepo.reasons

    /**
     * One holder is shared by every getSuggestedTemplate call, so observers see only the latest
     * template result.
     */
    private val _suggestedTemplateLiveData = MutableLiveData<ApiResult<*>>()
    val suggestedTemplateLiveData: LiveData<ApiResult<*>>
        get() = _suggestedTemplateLiveData

    /**
     * Fetches the candidate quality feedback options and posts only their options list. A result
     * that is not ApiResult.Success fails the cast on the next line, lands in the catch, is logged
     * and is posted as ErrorResult. The version row is stored only after a successful post, so a
     * failed fetch keeps the old version and the next version check retries.
     */
    fun getCandidateFeedbackOptions(metadata: Metadata? = null): MutableLiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch {

            try {
                val res = metadataRepo.getCandidateQualityFeedbackOptions()
                val data= (res as ApiResult.Success).value
                val newData = (data as ResponseData<MetadataResponse>?)?.data
                // Success carries null whenever data, candidateFeedbackOptions or options is null.
                mutableLiveData.postValue(ApiResult.Success(newData?.candidateFeedbackOptions?.options))
                metadata?.let {
                    metadataRepo.insert(it)
                }

            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                mutableLiveData.postValue(ApiResult.ErrorResult(e))

            }
        }
        // The holder is returned before the coroutine finishes, so callers must observe it. Calls
        // routed through getMetadata discard it and keep only the version-row side effect.
        return mutableLiveData
    }

    /**
     * Replaces the stored city list with the server's. Old cities are deleted before the response
     * is read. A response without city options inserts an empty list, which leaves the table
     * empty. The metadata row is stored last, so the version only advances after the insert.
     */
    private fun getCities(metadata: Metadata) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = metadataRepo.getCities()
                locationRepo.deleteAllCity()
                val resData = (data as ResponseData<MetadataResponse?>).data
                val cities=resData?.cities?.options ?: emptyList()
                locationRepo.insertCity(cities)
                metadataRepo.insert(metadata)
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
            }
        }
    }

    /**
     * Follows the same flow as getCandidateFeedbackOptions for job closing reasons, but runs on
     * Dispatchers.IO and posts the brinoDorReasons options.
     */
    fun getBrinoDorReasons(metadata: Metadata? = null): LiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = metadataRepo.getJobClosingReasons()
                val data= (res as ApiResult.Success).value
                val jobClosingReasons = (data as ResponseData<MetadataResponse?>?)?.data
                mutableLiveData.postValue(ApiResult.Success(jobClosingReasons?.brinoDorReasons?.options))
                metadata?.let {
                    metadataRepo.insert(metadata)
                }

            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                mutableLiveData.postValue(ApiResult.ErrorResult(e))

            }
        }
        return mutableLiveData
    }

    /**
     * Fetches the job-post form datasets in one call, passing metadata's name, or null when none
     * is given. It replaces each local table whose section appears in the response. A section with
     * null options leaves its table as it was. Every section present is rewritten whatever name
     * was requested, so one call for "perks" also refreshes gender, categories and the rest.
     * Version rows are written last: first the single metadata, then metadataList, which lets a
     * first run record all job dataset versions after one fetch.
     */
    fun getJobPostMetadata(metadata: Metadata? = null, metadataList: List<Metadata>? = null) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = metadataRepo.getJobMetadata(metadata?.name)
                val newData = (data as ResponseData<JobMetaDataResponse?>).data
                // Each dataset is cleared and then refilled, so an empty options list empties the
                // table rather than keeping old rows.
                newData?.workingDays?.options?.run {
                    val workingDays = arrayListOf<WorkingDay>()
                    for (workingDay in this) {
                        workingDays.add(WorkingDay(workingDay))
                    }
                    workingRepo.deleteAll()
                    workingRepo.insert(workingDays)
                }

                newData?.jobType?.options?.run {
                    val list = arrayListOf<JobType>()
                    // Job types and qualifications drop null entries before wrapping. Working
                    // days, gender and English level wrap every entry as given.
                    for (json in filterNotNull()) {
                        list.add(JobType(json))
                    }
                    jobTypeRepo.deleteAll()
                    jobTypeRepo.insert(list)
                }

                newData?.gender?.options?.run {
                    val list = arrayListOf<Gender>()
                    for (json in this) {
                        list.add(Gender(json))
                    }
                    genderRepo.deleteAll()
                    genderRepo.insert(list)
                }

                newData?.minQualification?.options?.run {
                    val list = arrayListOf<Qualification>()
                    for (json in filterNotNull()) {
                        list.add(Qualification(json))
                    }
                    qualificationRepo.deleteAll()
                    qualificationRepo.insert(list)
                }

                newData?.englishLevel?.options?.run {
                    val list = arrayListOf<EnglishLevel>()
                    for (json in this) {
                        list.add(EnglishLevel(json))
                    }
                    englishLevelRepo.deleteAll()
                    englishLevelRepo.insert(list)
                }

                // These four sections are inserted as the response provides them, without
                // wrapping.
                newData?.perks?.options?.run {
                    perkRepo.deleteAll()
                    perkRepo.insert(this)
                }

                newData?.depositReasons?.options?.run {
                    jobPostDepositReasonRepo.deleteAll()
                    jobPostDepositReasonRepo.insert(this)
                }

                newData?.jobPostDepositTime?.options?.run {
                    jobPostDepositTimeRepo.deleteAll()
                    jobPostDepositTimeRepo.insert(this)
                }

                newData?.categories?.options?.run {
                    categoryRepo.deleteAll()
                    categoryRepo.insert(this)
                }
                newData?.workLocation?.options?.let {
                    workLocationTypeRepo.deleteAll()
                    workLocationTypeRepo.insert(it)
                }

                metadata?.let {
                    metadataRepo.insert(it)
                }

                //Pass the list of metadata and insert it together.
                metadataList?.let {
                    metadataRepo.insert(it)
                }

            } catch (e: Exception) {
                // Any failure, including a cast failure, stops the remaining sections and skips
                // the version inserts. Sections already replaced stay replaced, and the set is
                // requested again on the next version check.
                CrashReporter.getInstance().logException(e)
                debugLog(e.message)

            }
        }
    }


    /**
     * Fetches posting limits and gives each a uniqueHashcode key. It then replaces the stored
     * limits and posts the same list. A null data field becomes an empty list, which clears the
     * table. Success is posted only after the version row is stored.
     */
    fun getJobPostingLimit(metadata: Metadata? = null): MutableLiveData<ApiResult<List<JobPostLimit>>?> {
        val mutableLiveData: MutableLiveData<ApiResult<List<JobPostLimit>>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = metadataRepo.getJobPostLimit()
                // The key is cityId, "_", then categoryId, with a null part read as "". For
                // example, cityId "12" and categoryId "5" give "12_5"; a null cityId with
                // categoryId "5" gives "_5".
                val list =(data as ResponseData<List<JobPostLimit>?>).data?.onEach { jobPostLimit ->
                    jobPostLimit.uniqueHashcode =
                        (jobPostLimit.cityId ?: "") + "_" + (jobPostLimit.categoryId ?: "")
                } ?: emptyList()
                jobPostLimitDao.deleteAll()
                jobPostLimitDao.insert(list)
                metadata?.let {
                    metadataRepo.insert(it)
                }
                // Observers receive the keyed list, so the uniqueHashcode values match the stored
                // rows.
                mutableLiveData.postValue(ApiResult.Success(data = list))
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                debugLog(e.message)
                mutableLiveData.postValue(ApiResult.ErrorResult(e))

            }
        }
        return mutableLiveData
    }

    /**
     * Fire-and-forget. The repository's result is not used here, and no version row is written.
     */
    fun getJobSkuMetadata() {
        viewModelScope.launch {
            metadataRepo.getJobSkuMetadata()
        }
    }

    /**
     * Replaces stored job titles the same way getCities does: delete first, insert the options or
     * an empty list, then record the version.
     */
    fun getJobTitle(metadata: Metadata? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = metadataRepo.getJobTitles()
                jobTitleRepo.deleteAll()
                val resData = (data as ResponseData<MetadataResponse?>).data
                val jobTitles=resData?.jobTitles?.options ?: emptyList()
                jobTitleRepo.insert(jobTitles)
                metadata?.let {
                    metadataRepo.insert(it)
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                debugLog(e.message)
            }
        }
    }

    /**
     * Fetches the documents allowed for verification and posts them wrapped in CertificateData. A
     * null data field is passed on as null inside the wrapper.
     */
    fun getListAllowedDocument(metadata: Metadata? = null): LiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = metadataRepo.getAllowedDocumentList()
                val data= (res as ApiResult.Success).value
                val newData = (data as ResponseData<List<Certificate>>?)?.data
                mutableLiveData.postValue(ApiResult.Success(CertificateData(newData)))
                metadata?.let {
                    metadataRepo.insert(it)
                }

            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                mutableLiveData.postValue(ApiResult.ErrorResult(e))

            }
        }
        return mutableLiveData
    }


    /**
     * Routes a dataset name to its loader. Names with no branch, such as "jobs-metadata", do
     * nothing here, so no version is stored for them on this path. "category_nudge_data" and
     * "job_post_median_value" both go to getCategoryNudgeData, which takes no metadata.
     */
    fun getMetadata(metadata: Metadata) {
        when (metadata.name) {
            "cities" -> getCities(metadata)
            "category_nudge_data", "job_post_median_value" -> getCategoryNudgeData()
            "job_titles" -> getJobTitle(metadata)
            "job_close_reasons" -> getBrinoDorReasons(metadata)
            "tracking_id_maps" -> getTrackingIdApiMaps(metadata)
            "notification_cta" -> getNotificationCTA(metadata)
            "list-allowed-documents" -> getListAllowedDocument(metadata)
            "recruiter_rejection_feedback_options" -> getRecruiterRejectReason(metadata)
            "candidate_quality_feedback_options" -> getCandidateFeedbackOptions(metadata)
            "job_posting_limit" -> getJobPostingLimit(metadata)
        }
    }

    /**
     * Decides which datasets to refetch. Local versions for the two name lists are read into maps.
     * The server's version list is then split by name into general entries and job-form entries,
     * and each entry is compared with its local version. For example, with cities stored at
     * version 3, a server version of 4 refetches cities, while a server version of 3 leaves them
     * alone.
     */
    fun getMetadataVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Names dispatched through getMetadata. Only server entries named here are queued
                // as general entries.
                val metadata = listOf(
                    "cities",
                    "job_titles",
                    "notification_cta",
                    "job_close_reasons",
                    "list-allowed-documents",
                    "candidate_quality_feedback_options",
                    "recruiter_rejection_feedback_options",
                    "tracking_id_maps",
                    "job_posting_limit",
                    "jobs-metadata",
                    "job_post_median_value"
                )
                // Names served by getJobPostMetadata, whose single response covers all of them.
                val jobMetadata = listOf(
                    "working_days",
                    "job_type",
                    "gender",
                    "minimum_qualification",
                    "english_level",
                    "perks",
                    "categories",
                    "job_fee_deposit_reasons",
                    "job_fee_deposit_time",
                    "job_type_location"
                )
                // These map a dataset name to its locally stored version.
                val map = HashMap<String, Int>()
                val jobMap = HashMap<String, Int>()
                metadataRepo.localMetadataVersion(metadata).forEach {
                    map[it.name] = it.version
                }

                metadataRepo.localJobMetadataVersion(jobMetadata).forEach {
                    jobMap[it.name] = it.version
                }

                val data = metadataRepo.getVersions()
                val newMetadata = arrayListOf<Metadata>();
                // "list-allowed-documents" is always queued at version 1. It therefore loads
                // whenever no version above 0 is stored for it. A server entry with the same name
                // is queued as well.
                newMetadata.add(Metadata(name = "list-allowed-documents", version = 1))
                val newJobMetadata = arrayListOf<Metadata>();
                (data as ResponseData<MetadataResponse?>).data?.versions?.options?.forEach {
                    if (jobMetadata.contains(it.name)) {
                        newJobMetadata.add(it)
                    }

                    if (metadata.contains(it.name)) {
                        newMetadata.add(it)

                    }
                }

                // Deposit reasons and deposit time are requested on every version check whatever
                // their versions. Each request runs its own full job metadata fetch alongside the
                // other loaders.
                getJobPostMetadata(Metadata("job_fee_deposit_reasons", 1))
                getJobPostMetadata(Metadata("job_fee_deposit_time", 1))


                // With no local versions stored, every queued entry loads. The map is never null
                // here, so isNullOrEmpty works only as an emptiness check.
                if (map.isNullOrEmpty()) {
                    newMetadata.forEach {
                        getMetadata(it)
                    }
                } else {
                    newMetadata.forEach {
                        // A name missing locally counts as 0, so any server version of 1 or more
                        // loads it.
                        val version = map.get(it.name) ?: 0;
                        if (it.version> version) {
                            getMetadata(it)
                        } else if (it.name == "tracking_id_maps") {
                            // Up to date locally: rebuild the in-memory maps from the database
                            getTrackingIdApiMapsFromDB(it)
                        }
                    }
                }

                // On a first run, one job metadata fetch stores all job versions through
                // metadataList.
                if (jobMap.isNullOrEmpty()) {
                    getJobPostMetadata(null, metadataList = newJobMetadata)
                } else {
                    // Each outdated name triggers its own full fetch. Two outdated names mean the
                    // same response is fetched and stored twice.
                    newJobMetadata.forEach {
                        val version = jobMap.get(it.name) ?: 0;
                        if (it.version> version) {
                            getJobPostMetadata(it)
                        }
                    }
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                debugLog(e.message)
            }
        }
    }

    /**
     * Fetches recruiter rejection feedback options and posts the response's data field as it is,
     * without picking out an options list.
     */
    fun getRecruiterRejectReason(metadata: Metadata? = null): MutableLiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch {

            try {
                val res = metadataRepo.getRecruiterRejectionFeedbackOptions()
                val data= (res as ApiResult.Success).value
                val newData = (data as ResponseData<*>?)?.data
                mutableLiveData.postValue(ApiResult.Success(newData))
                metadata?.let {
                    metadataRepo.insert(it)
                }

            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                mutableLiveData.postValue(ApiResult.ErrorResult(e))

            }
        }
        return mutableLiveData
    }

    /**
     * Posts whatever the repository returns to the shared suggestedTemplateLiveData.
     */
    fun getSuggestedTemplate(categoryId: Int, variation: Int) {
        viewModelScope.launch {
            _suggestedTemplateLiveData.postValue(
                metadataRepo.getSuggestedTemplate(
                    categoryId,
                    variation
                )
            )
        }
    }

    /**
     * Loads the NPS question and posts the repository result unchanged. Thrown exceptions are
     * posted as ErrorResult without being sent to CrashReporter.
     */
    fun loadQuestion(): LiveData<ApiResult<*>?> {
        val liveData: MutableLiveData<ApiResult<*>?> = MutableLiveData<ApiResult<*>?>()
        viewModelScope.launch {

            try {
                val npsQuestionApi = metadataRepo.loadQuestions()

                liveData.postValue(npsQuestionApi)
            } catch (e: Exception) {
                liveData.postValue(ApiResult.ErrorResult(e))
            }
        }
        return liveData
    }

    /**
     * Sends the score, the chosen options and the optional free text. A null result from the
     * repository posts nothing, so the returned LiveData gets no value.
     */
    fun submitFeedback(
        score: Int, options: HashSet<NpsOption>, otherText: String? = null
    ): MutableLiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch {
            try {
                val reasonId = options.map {
                    it.optionId
                }
                val npsQuestionApi = metadataRepo.submitFeedback(score, options, otherText)
                npsQuestionApi?.run {
                    mutableLiveData.postValue(this)
                }
            } catch (e: Exception) {
                mutableLiveData.postValue(ApiResult.ErrorResult(e))
            }
        }
        return mutableLiveData
    }

    /**
     * Fetches the notification CTA, posts the repository result unchanged, then stores the version
     * row. It is reached only through getMetadata, which discards the returned holder.
     */
    private fun getNotificationCTA(metadata: Metadata? = null): LiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = metadataRepo.getNotificationCTA()
                mutableLiveData.postValue(response)
                metadata?.let {
                    metadataRepo.insert(it)
                }
            } catch (e: Exception) {
                mutableLiveData.postValue(ApiResult.ErrorResult(e))
                CrashReporter.getInstance().logException(e)
                debugLog(e.message)

            }
        }
        return mutableLiveData
    }

    /**
     * Rebuilds tracking mappings from the server. For each tracking entry, every API with a
     * non-null key becomes a TrackingIdApiMaps row that holds the full URL. The rows are
     * collected, then the table is replaced and the version stored. Session-dependent rows also go
     * into eventMap under computeTrackingHash of the trackingId, URL and true. The other rows go
     * into parameterMap under a UniqueTrackingMaps with a fixed placeholder tracking id, so those
     * rows are keyed by URL alone.
     */
    private fun getTrackingIdApiMaps(metadata: Metadata) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data = metadataRepo.getTrackingIdMaps()
                val trackingIdApiMapsList = mutableListOf<TrackingIdApiMaps>()
                (data as ResponseData<List<TrackingIdMapsResponse>?>).data?.forEach {
                    it.apiList?.forEach { api ->
                        var url = api.url
                        if (api.key != null) {
                            // Drop a leading slash so the path joins the base URL without "//"
                            url?.let {
                                // For example, "/jobs/list" becomes "jobs/list" before being
                                // joined to the base URL. A url without a leading slash is used as
                                // it is.
                                if (it.first() == '/') {
                                    url = it.subSequence(1, it.length).toString()
                                }
                            }
                            // A null trackingId becomes an empty string, and the session-dependent
                            // hash key uses that same value.
                            val trackingApiMap = TrackingIdApiMaps(
                                it.trackingId ?: "",
                                "https://api.hiring.example/$url",
                                api.verb,
                                api.key,
                                api.position,
                                it.sessionDependent
                            )
                            trackingIdApiMapsList += trackingApiMap
                            if (it.sessionDependent == true) {
                                // These maps live on the application object, so their entries
                                // outlive this ViewModel. When a map is null, the safe call skips
                                // the put.
                                LanleTraRecruiterApplication.applicationInstance.eventMap?.put(
                                    computeTrackingHash(
                                        UniqueTrackingMaps(
                                            it.trackingId ?: "",
                                            "https://api.hiring.example/$url",
                                            true
                                        )
                                    ),
                                    trackingApiMap
                                )
                            } else {
                                LanleTraRecruiterApplication.applicationInstance.parameterMap?.put(
                                    UniqueTrackingMaps(
                                        "dummy_tracking_id_for_session_independent",
                                        "https://api.hiring.example/$url",
                                        false
                                    ), trackingApiMap
                                )
                            }
                        }
                    }
                }
                // The table is replaced only after every entry is built. A failure mid-loop
                // therefore leaves the stored rows and version untouched, though map entries
                // already put remain.
                trackingIdApiMapsRepo.deleteAll()
                trackingIdApiMapsRepo.insert(trackingIdApiMapsList)
                metadata?.let {
                    metadataRepo.insert(it)
                }

            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                debugLog(e.message)
            }
        }
    }

    /**
     * Refills eventMap and parameterMap from stored rows when the server's tracking version is not
     * newer. Keys are built the same way as in getTrackingIdApiMaps, with the stored apiName in
     * place of the URL. Rows with a null key are skipped.
     */
    private fun getTrackingIdApiMapsFromDB(metadata: Metadata) {
        viewModelScope.launch(Dispatchers.IO) {
            trackingIdApiMapsRepo.getAll()?.forEach {
                if (it.key != null) {
                    if (it.sessionDependent == true) {
                        LanleTraRecruiterApplication.applicationInstance.eventMap?.put(
                            computeTrackingHash(
                                UniqueTrackingMaps(
                                    it.trackingId,
                                    it.apiName,
                                    true
                                )
                            ), it
                        )
                    } else {
                        LanleTraRecruiterApplication.applicationInstance.parameterMap?.put(
                            UniqueTrackingMaps("dummy_tracking_id_for_session_independent", it.apiName, false),
                            it
                        )
                    }
                }
            }
            metadata?.let {
                metadataRepo.insert(it)
            }
        }
    }

    /**
     * Fire-and-forget. It takes no metadata, so no version row is written here, and the
     * repository's result is not used.
     */
    fun getCategoryNudgeData() {
        viewModelScope.launch {
            metadataRepo.getCategoryNudgeData()
        }
    }

    /**
     * Passes the nullable ids straight to the repository and re-wraps the success value. Nothing
     * is cached and no version is involved.
     */
    fun getFamousLocations(localityId: String?, categoryId: Int?, cityId: String?): LiveData<ApiResult<*>?> {
        val mutableLiveData: MutableLiveData<ApiResult<*>?> = MutableLiveData()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = metadataRepo.getFamousLocations(localityId, categoryId, cityId)
                // A non-Success result fails this cast and is posted as ErrorResult from the
                // catch.
                val data= (res as ApiResult.Success).value
                mutableLiveData.postValue(ApiResult.Success(data))

            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
                mutableLiveData.postValue(ApiResult.ErrorResult(e))
            }
        }
        return mutableLiveData
    }
}
