/*
 * Declares the HTTP endpoints of the recruiter backend as a Retrofit interface, with one suspend
 * method per request. Each method's path, verb, parameters and body encoding are set only by its
 * annotations. Most requests take a prebuilt RequestBody, so the caller chooses the content type
 * and encoding. A few take typed objects or Maps, which the Retrofit converter serializes. Most
 * responses are read into the ResponseData wrapper, and the rest return a raw ResponseBody or
 * nothing. The methods share no state and enforce no call order among themselves.
 */
package Bb

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import com.lanletra.recruiter.base.entities.Config
import com.lanletra.recruiter.base.entities.FamousLocality
import com.lanletra.recruiter.base.entities.JobLimitResponse
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.JobPostLimitCohortsData
import com.lanletra.recruiter.base.entities.JobPostResponse
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.PostScreeningQuestionRequestBody
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.DashboardResponse
import com.lanletra.recruiter.base.entities.gtm.GtmConfigData
import com.lanletra.recruiter.base.entities.gtm.RequestStatusData
import com.lanletra.recruiter.base.entities.metadata.EnhancedJDResponse
import com.lanletra.recruiter.base.entities.metadata.JobMetaDataResponse
import com.lanletra.recruiter.base.entities.metadata.NudgeDataItem
import com.lanletra.recruiter.base.entities.responsemanager.RMApplicants
import com.lanletra.recruiter.base.entities.userdashboard.JobWidgetItem
import com.lanletra.recruiter.base.entities.userdashboard.TeamMember
import com.lanletra.recruiter.base.entities.userdashboard.UserDashboardResponse
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.entities.verification.Client
import com.lanletra.recruiter.base.entitiesv2.AppUpdate
import com.lanletra.recruiter.base.entitiesv2.AuraLogsBody
import com.lanletra.recruiter.base.entitiesv2.BottomSheetConfig
import com.lanletra.recruiter.base.entitiesv2.CompanyAlreadyExists
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import com.lanletra.recruiter.base.entitiesv2.CreditData
import com.lanletra.recruiter.base.entitiesv2.GenerateLinkResponse
import com.lanletra.recruiter.base.entitiesv2.JobListResponse
import com.lanletra.recruiter.base.entitiesv2.JobPostFieldData
import com.lanletra.recruiter.base.entitiesv2.JobPostLimit
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsData
import com.lanletra.recruiter.base.entitiesv2.PaymentSummaryResponse
import com.lanletra.recruiter.base.entitiesv2.PermissionResponse
import com.lanletra.recruiter.base.entitiesv2.Sku
import com.lanletra.recruiter.base.entitiesv2.TeamInsight
import com.lanletra.recruiter.base.entitiesv2.TrackingIdMapsResponse
import com.lanletra.recruiter.base.network.CertificateResponse
import com.lanletra.recruiter.base.network.CloseJobResponse
import com.lanletra.recruiter.base.network.CompanyNamesResponse
import com.lanletra.recruiter.base.network.FileResponse
import com.lanletra.recruiter.base.network.FilterCountResponse
import com.lanletra.recruiter.base.network.JobTabFilterResponse
import com.lanletra.recruiter.base.network.ResponseData
import com.lanletra.recruiter.base.network.ScreeningQuestionsResponse
import com.lanletra.recruiter.data.entities.Empty
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.data.entities.dashboard.ReferralShare
import com.lanletra.recruiter.data.entities.metadata.MetadataResponse
import com.lanletra.recruiter.data.entities.nps.NpsResponse
import com.lanletra.recruiter.data.entities.verification.Certificate
import com.lanletra.recruiter.data.entitiesv2.JdFieldData
import com.lanletra.recruiter.data.entitiesv2.JdMetaData

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * PropertyName suppression covers the snake_case parameter names such as city_id below.
 * JvmSuppressWildcards keeps generic types like Map<String, Any> and List<Sku> exact in bytecode,
 * without wildcard variance, so Retrofit sees the concrete types when it picks body and response
 * converters.
 */
@Suppress("PropertyName")
@JvmSuppressWildcards
interface RecruiterApi{

    /**
     * The result is a loose Map<String, Any>, so callers read fields by key and cast the values
     * themselves, as they do for every other Map-typed response in this interface.
     */
    @POST("auth/recruiter/v2/send_otp")
    suspend fun sendOtp(@Body body : RequestBody) : ResponseData<Map<String, Any>>

    @POST("auth/recruiter/v2/verify_otp")
    suspend fun verifyOtp(@Body body : RequestBody) : ResponseData<Map<String, Any>>

    @POST("recruiter/send_otp_to_phone")
    suspend fun sendPhoneOtp(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    @POST("recruiter/verify_otp_phone")
    suspend fun verifyPhoneOtp(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    /**
     * Takes no argument and sends no body, so nothing in the method itself names the session being
     * ended.
     */
    @POST("auth/recruiter-logout")
    suspend fun logout() : ResponseData<Any>

    @POST("auth/recruiter-logout-all-device")
    suspend fun logoutAllDevices() : ResponseData<Any>

    @POST("recruiter/update/dashboard/banner-config")
    suspend fun updateDashboardBannerConfig(@Body requestBody : RequestBody) : ResponseData<Any>

    @POST("recruiter/decline-nps-nudge")
    suspend fun declineNpsNudge() : ResponseData<Map<String, Any>>

    @FormUrlEncoded
    @POST("recruiter/edit-profile")
    suspend fun updateProfileEmail(@Field("email") userEmail: String?): ResponseData<User>

    @POST("recruiter/feedback/contact-sales")
    suspend fun contactSales(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    @POST("recruiter/deactivate_send_otp")
    suspend fun sendDeactivateOtp(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    /**
     * Unlike the other OTP calls, the verification result is read as a plain String rather than a
     * Map.
     */
    @POST("recruiter/deactivate_verify_otp")
    suspend fun verifyDeactivateOtp(@Body requestBody: RequestBody) : ResponseData<String>

    @POST("recruiter/update_phone_send_otp")
    suspend fun sendUpdatePhoneOtp(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    @POST("recruiter/update_phone_verify_otp")
    suspend fun verifyUpdatePhoneOtp(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    @POST("recruiter/verify-email")
    suspend fun verifyEmail(@Body body: RequestBody) : ResponseData<Any>

    @POST("recruiter/update-verified-email")
    suspend fun updateVerifiedEmail(@Body body: RequestBody) : ResponseData<Any>


    //-- TEAM BASED CALL START--//
    @GET("recruiter/teams/company-profile")
    suspend fun getCompanyProfile() : ResponseData<CompanyProfileResponse>

    @GET("recruiter/teams/recruiter-permissions")
    suspend fun getRecruiterPermissions() : ResponseData<PermissionResponse>

    /**
     * The size parameter is always sent because it is a non-null Int.
     */
    @GET("recruiter/teams/admin/list-all-pending-request")
    suspend fun getPendingTeamRequests(@Query("size") size: Int) : ResponseData<List<TeamMember>>

    /**
     * Status changes for applications and invitations both return ResponseData<String>, so no
     * structured data comes back from them.
     */
    @POST("recruiter/job/change-application-status")
    suspend fun changeApplicationStatus(@Body body: RequestBody) : ResponseData<String>

    @POST("recruiter/job/save/candidate-quality-feedback")
    suspend fun saveCandidateQualityFeedback(@Body requestBody: RequestBody) : ResponseData<String>

    @POST("recruiter/job/change-invitation-status")
    suspend fun changeInvitationStatus(@Body body: RequestBody) : ResponseData<String>

    @GET("recruiter/teams/insights")
    suspend fun getTeamInsights(): ResponseData<TeamInsight>

    @POST("recruiter/teams/get-enterprise-status")
    suspend fun getEnterpriseStatus(@Body requestBody: RequestBody) : ResponseData<CompanyAlreadyExists>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * of the base URL. Paths without one, like most here, are appended to the base URL's path. The
     * same applies at 161 and 281.
     */
    @POST("/recruiter/teams/basic-user/remove")
    suspend fun removeBasicUser() : ResponseData<Any>

    @POST("recruiter/update/teams-config")
    suspend fun updateTeamsConfig(@Body requestBody: RequestBody) : ResponseData<Any>

    @POST("/recruiter/teams/recruiter-join-team")
    suspend fun joinTeam(@Body requestBody: RequestBody) : ResponseData<Any>

    //------TEAM BASED CALL END-----//

    //-- METADATA CALLS START--//
    @GET("v2/metadata/job_titles")
    suspend fun getJobTitles() : ResponseData<MetadataResponse>

    /**
     * Same endpoint as getJobPostLimits at 202. The two methods differ only in the element type
     * the JSON list is read into: JobPostLimitCohortsData here, JobPostLimit there.
     */
    @GET("v2/metadata/job-posting-limit")
    suspend fun getJobPostLimitCohorts(): ResponseData<List<JobPostLimitCohortsData>>

   /**
    * Retrofit omits a null query value, so a null categoryId requests the fields with no
    * category_id at all.
    */
   @GET("v2/metadata/job_post_fields")
   suspend fun getJobPostFields(@Query("category_id") categoryId: Int?): ResponseData<JobPostFieldData>

    /**
     * Requests job_close_reasons metadata under this method name.
     */
    @GET("v2/metadata/job_close_reasons")
    suspend fun getBrinoDorReasons() : ResponseData<MetadataResponse>

    @GET("v2/metadata/recruiter_rejection_feedback_options")
    suspend fun getRejectionFeedbackOptions() : ResponseData<MetadataResponse>

    @GET("v2/metadata/candidate_quality_feedback_options")
    suspend fun getCandidateQualityFeedbackOptions() : ResponseData<MetadataResponse>

    /**
     * Each null argument is left out of the URL. For example, only cityId = "5" produces
     * ?city_id=5.
     */
    @GET("v2/metadata/famous-location")
    suspend fun getFamousLocalities(@Query("locality_id") localityId: String?,
                                     @Query("category_id") categoryId : Int?,
                                    @Query("city_id") cityId: String?) : ResponseData<List<FamousLocality>>

    @GET("v2/metadata/nps_questions")
    suspend fun getNpsQuestions(): ResponseData<NpsResponse>

    @GET("v2/metadata/recruiter/cities")
    suspend fun getCities() : ResponseData<MetadataResponse>

    @GET("v2/metadata/version")
    suspend fun getVersion() : ResponseData<MetadataResponse>

    @GET("v2/metadata/notification_cta")
    suspend fun getNotificationCta() : ResponseData<MetadataResponse>

    @GET("v2/metadata/job-posting-limit")
    suspend fun getJobPostLimits(): ResponseData<List<JobPostLimit>>

    /**
     * Both parameters are non-null Ints, so category_id and variation are always in the query.
     */
    @GET("v2/metadata/enhanced-static-jd-templates")
    suspend fun getEnhancedJdTemplates(@Query("category_id") categoryId: Int,
                                        @Query("variation") variation: Int): ResponseData<EnhancedJDResponse>

    /**
     * Unlike most metadata calls, this path and the one at 212 have no v2 prefix.
     */
    @GET("metadata/job_fields")
    suspend fun getJobFields() : ResponseData<JdFieldData>

    @GET("metadata/config")
    suspend fun getConfig() : ResponseData<Config>

    @POST("recruiter/get-request-status")
    suspend fun getRequestStatus(@Body requestBody: RequestBody) : ResponseData<RequestStatusData>

    /**
     * The Kotlin parameter name is sent as the query key type, and a null value drops it.
     */
    @GET("v2/metadata/v3/job_post")
    suspend fun getJobPostMetadata(@Query("type") name: String?) : ResponseData<JobMetaDataResponse>

    @POST("recruiter/transactions/generate-purchase-link")
    suspend fun generatePurchaseLink(@Body requestBody: RequestBody) : ResponseData<GenerateLinkResponse>

    @GET("v2/metadata/tracking-id-maps")
    suspend fun getTrackingIdMaps() : ResponseData<List<TrackingIdMapsResponse>>

    @GET("v2/metadata/recruiter/job-post-median-values")
    suspend fun getJobPostMedianValues(): ResponseData<Map<String, NudgeDataItem>>

    @GET("recruiter/dashboard/get-widget-jobs")
    suspend fun getDashboardWidgetJobs() : ResponseData<List<JobWidgetItem>>

    @POST("recruiter/premium-intent-banner-data")
    suspend fun getPremiumIntentBannerData(@Body requestBody: RequestBody) : ResponseData<BannerData>

    @POST("recruiter/save-recruiter-premium-intent")
    suspend fun saveRecruiterPremiumIntent(@Body requestBody: RequestBody) : ResponseData<BannerData>

    /**
     * The body is a Map, not a RequestBody, so the converter serializes it. Any? values let one
     * map mix strings, numbers and nulls. The same holds at 242, 245 and 442.
     */
    @POST("devices/rst")
    suspend fun postDeviceRst(@Body requestBody: Map<String,Any?>) : ResponseData<Any>

    @POST("devices/recruiter-extradata")
    suspend fun postExtraData(@Body requestBody: Map<String,Any?>) : ResponseData<Any>

    @POST("devices/recruiter-appsflyer")
    suspend fun postAppsFlyerData(@Body requestBody: Map<String,Any?>) : ResponseData<Any>

    @POST("devices/v2/recruiter-mark-device")
    suspend fun markDevice(@Body body : RequestBody) : ResponseData<Any>

    @POST("recruiter/job/unlock-candidate")
    suspend fun unlockCandidate(@Body requestBody: RequestBody) : ResponseData<Map<String, Any>>

    @GET("recruiter/app_update")
    suspend fun getAppUpdate() : ResponseData<AppUpdate>

    @POST("recruiter/add-client")
    suspend fun addClient(@Body body: RequestBody) : ResponseData<Client>

    @POST("recruiter/set-app-feedback")
    suspend fun setAppFeedback(@Body body: RequestBody) : ResponseData<String>

    /**
     * Returns the raw ResponseBody without the ResponseData wrapper. The caller must parse it and
     * close it to release the connection.
     */
    @GET("recruiter/latest_job_title")
    suspend fun getLatestJobTitle() : ResponseBody

    /**
     * The parameter is named toRequestBody, but it is an ordinary JSON body like the others.
     */
    @POST("recruiter/job/applicant-count")
    suspend fun getApplicantCount(@Body toRequestBody: RequestBody) : ResponseData<FilterCountResponse>

    @POST("recruiter/job/log-impressions")
    suspend fun logJobImpressions(@Body requestBody: RequestBody) : ResponseData<Empty>

    @POST("recruiter/v1/action-layer-tracking")
    suspend fun trackActionLayer(@Body body : RequestBody) : ResponseData<Any>

    @GET("recruiter/v1/action-layer-config")
    suspend fun getActionLayerConfig() : ResponseData<List<BottomSheetConfig>>

    @GET("recruiter/mark-job-story-read")
    suspend fun markJobStoryRead(): ResponseData<Any>

    @GET("/recruiter/dashboard/config")
    suspend fun getUserDashboardConfig() : ResponseData<UserDashboardResponse>

    /**
     * The country argument is sent as query_string. It is non-null, so it always appears in the
     * URL.
     */
    @GET("suggestions/organisations")
    suspend fun searchOrganisations(@Query("query_string") country: String): ResponseData<List<CompanyNamesResponse>>

    //-- METADATA CALLS END--//

    //-- PROFILE CALLS START--//
    @GET("recruiter/profile")
    suspend fun getProfile() : ResponseData<User>

    /**
     * Shares its path with updateProfileEmail. This variant sends whatever body the caller builds.
     */
    @POST("recruiter/edit-profile")
    suspend fun editProfile(@Body body: RequestBody) : ResponseData<User>

    @POST("recruiter/referral")
    suspend fun shareReferral(@Body body: RequestBody) : ResponseData<ReferralShare>
    //-- PROFILE CALLS END--//

    //-- JOBS CALLS START--//
    @POST("recruiter/job/still-hiring-nudge")
    suspend fun sendStillHiringNudge(@Body body: RequestBody): ResponseData<Map<String, Any>>


    @POST("recruiter/job/v2/share-job")
    suspend fun shareJob(@Body body: RequestBody) : ResponseData<DorraDex>

    @POST("recruiter/job/v2/close-job")
    suspend fun closeJob(@Body requestBody: RequestBody) : ResponseData<CloseJobResponse>

    @POST("recruiter/job/undo-candidate-status")
    suspend fun undoCandidateStatus(@Body toRequestBody: RequestBody): ResponseData<Map<String, Any>>

    @POST("recruiter/job/upgrade-to-premium")
    suspend fun upgradeToPremium(@Body requestBody: RequestBody) : ResponseData<Map<String,Any>>


    /**
     * Posts to the v3 response-manager path and reads the result into RMApplicants.
     */
    @POST("recruiter/job/v3/response-manager")
    suspend fun getJobOrApplicants(@Body requestBody: RequestBody) : ResponseData<RMApplicants>

    /**
     * A POST with no parameters and no body. Eligibility is decided entirely by the server.
     */
    @POST("recruiter/job/job_post_eligibility")
    suspend fun checkJobPostEligibility() : ResponseData<JobLimitResponse>

    /**
     * activeTabId is non-null, so active_tab_id is always sent.
     */
    @GET("recruiter/job/tab-counts")
    suspend fun getJobTabCounts(@Query("active_tab_id") activeTabId : String) : ResponseData<JobTabCountsData>

    @GET("recruiter/job/job-list")
    suspend fun getJobList(@QueryMap query : Map<String, String>) : ResponseData<JobListResponse>

    @GET("recruiter/job/tab-filters")
    suspend fun getJobTabFilters(@QueryMap query : Map<String, String>) : ResponseData<List<JobTabFilterResponse>>

    /**
     * Sent as the form field job_id. A null jobId is dropped, which leaves the form empty.
     */
    @FormUrlEncoded
    @POST("recruiter/job/v2/get-job")
    suspend fun getJob(@Field("job_id") jobId : Long?) : ResponseData<JobPost>

    @POST("recruiter/job/boost-job")
    suspend fun boostJob(@Body requestBody: RequestBody) : ResponseData<JobPost>

    @POST("recruiter/job/candidate-screening-questions")
    suspend fun getCandidateScreeningQuestions(@Body body: RequestBody) : ResponseData<ScreeningQuestionsResponse>
    //-- JOBS CALLS END--//

    //-- Job Posting START--//
    @POST("recruiter/job/v5/save")
    suspend fun saveJob(@Body body: RequestBody): ResponseData<JobPostResponse>

    @POST("recruiter/job/v1/plan")
    suspend fun getJobPlan(@Body requestBody: RequestBody): ResponseData<Any>

    @POST("recruiter/job/get-screening-questions")
    suspend fun getScreeningQuestions(@Body requestBody: RequestBody) : ResponseData<ScreeningQuestionsResponse>

    /**
     * Takes a typed PostScreeningQuestionRequestBody, which the converter serializes. The
     * neighbouring calls instead pass a prebuilt RequestBody.
     */
    @POST("recruiter/job/post-screening-questions")
    suspend fun postScreeningQuestions(@Body requestBody: PostScreeningQuestionRequestBody) : ResponseData<Any>

    /**
     * Like getLatestJobTitle, this returns an unwrapped ResponseBody that the caller parses and
     * closes. A null city_id or category_id is omitted from the query.
     */
    @GET("recruiter/job/city_wise_avg_salary")
    suspend fun getCityAverageSalary(@Query("city_id") city_id: String?,
                                     @Query("category_id") category_id : Int?) : ResponseBody

    @GET("recruiter/job/jd-metadata")
    suspend fun getJdMetadata(  @Query("category_id") category_id : Int?,
                                @Query("city_id") city_id: String?) : ResponseData<List<JdMetaData>>

    @POST("recruiter/job/contact-details")
    suspend fun getContactDetails(@Body body: RequestBody) : ResponseData<Map<String, String>>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String?): ResponseBody

    /**
     * Latitude and longitude go out as Float query values. Any null among the three arguments is
     * left out.
     */
    @GET("v2/metadata/recruiter_localities_distance")
    suspend fun getRecruiterLocalities(@Query("lat") latitude: Float?,
                                       @Query("lon") longitude: Float?,
                                       @Query("city_id") cityId: String?) : ResponseData<List<Locality>>
    //-- Job Posting End--//

    //-- CERTIFICATE CALLS START--//
    @POST("recruiter/add-document")
    suspend fun addDocument(@Body body: RequestBody) : ResponseData<CertificateResponse>

    /**
     * Unlike addDocument, this reads a metadata path with a doubled v2 segment.
     */
    @GET("v2/metadata/v2/list-allowed-documents")
    suspend fun getAllowedDocuments() : ResponseData<List<Certificate>>
    //--CERTIFICATE CALLS END--//

    //-- PAYMENT START --//
    @GET("recruiter/transactions/final-cost-details")
    suspend fun getFinalCostDetails(@Query("skuId") skuId : Int,
                                    @Query("quantity") quantity : Int?) : ResponseData<PaymentSummaryResponse>

    /**
     * The requestFlow value travels as the Request-Flow HTTP header, not as a query parameter. It
     * is non-null, so the header is always set.
     */
    @GET("recruiter/skus/metadata")
    suspend fun getSkuMetadata(@Header("Request-Flow") requestFlow: String) : ResponseData<List<Sku>>
    //-- PAYMENT END --//

    //-- COMMUNICATION START --//
    @GET("recruiter/profile/credits")
    suspend fun getCredits() : ResponseData<CreditData>
    //-- COMMUNICATION END --//

    //-- DASHBOARD START --//
    @GET("recruiter/job/v4/dashboard")
    suspend fun getJobDashboard(
        @Query("tab") tab: String?,
        @Query("page_number") pageNo: Int,
        @Query("size") pageSize: Int,
    ): ResponseData<DashboardResponse>
    //-- DASHBOARD END --//

    //--NPS START--//
    @POST("recruiter/save-nps")
    suspend fun saveNps(@Body body: RequestBody) : ResponseData<Map<String, Any>>
    //--NPS END--//

    //-- EMAIL VERIFICATION START --//
    @GET("recruiter/v2/send_verification_email")
    suspend fun sendVerificationEmail() : ResponseData<Empty>
    //-- EMAIL VERIFICATION END --//

    @GET("recruiter/gtm/config")
    suspend fun getGtmConfig(): ResponseData<GtmConfigData>

    @Multipart
    @POST("recruiter/upload")
    suspend fun uploadFile(
        @Part("type") fileType: RequestBody,
        @Part multipart: MultipartBody.Part
    ): ResponseData<FileResponse>

    /**
     * Null defaults let callers pass any subset of filters, and each null filter is dropped from
     * the query. For example, getJobSkusMetadata(cityId = "7") requests ?city_id=7.
     */
    @GET("recruiter/skus/v2/jobs-metadata")
    suspend fun getJobSkusMetadata(@Query("category_id") categoryId: String? = null,
                                   @Query("city_id") cityId: String? = null,
                                   @Query("job_id") jobId: String? = null
    ): ResponseData<List<JobSkuMetadata>>

    /** The SKU metadata of every job (the same list, asked without a category, city or job). */
    @GET("recruiter/skus/v2/jobs-metadata")
    suspend fun getJobSkus(): ResponseData<List<JobSkuMetadata>>

    /**
     * With no declared return type the method returns Unit, and Retrofit discards the response
     * body. As with the other suspend methods here, a non-2xx status still surfaces as a thrown
     * HttpException.
     */
    @POST("logs/aura")
    suspend fun sendAuraLogs(@Body auraLogsBody: AuraLogsBody)

    @POST("logs/track-whatsapp-link-click-recruiter")
    suspend fun trackWhatsappLinkClick(@Body requestBody: Map<String, Any?>): ResponseData<Any>

    /**
     * A POST with no body. The result is a loose Map like the other Map-typed calls.
     */
    @POST("recruiter/update-credit-education")
    suspend fun updateCreditEducation(): ResponseData<Map<String, Any>>
    }
