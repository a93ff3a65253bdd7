/*
 * Holds one recruiter job as the server sends it for the dashboard, read by a Moshi-generated
 * adapter from the keys named in each @Json, plus a few client-side fields the app fills in later.
 * Alias properties give the dashboard and applicants screens other names for the same stored
 * fields, so writing dashboardView or closedText changes viewType or statusMsg. The status checks
 * test viewType against DashboardView ordinals and status against a fixed string. equals and
 * hashCode are written out by hand so they also cover serverId, while showLiveOption, counts and
 * job_status stay out of both.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.base.entitiesv2.RecruiterOnboardingStatus
import com.lanletra.recruiter.base.enums.DashboardView
import gg.ArrayUtils2
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class Job(
    @Json(name = "job_id") val jobId: Long,
    @Json(name = "job_title") val jobTitle: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "company_name") val companyName: String? = null,
    @Json(name = "salary") val salary: String? = null,
    @Json(name = "no_of_openings") val noOfOpening: Int? = null,
    @Json(name = "pending_count") val pendingCount: Int? = null,
    @Json(name = "action_count") val actionCount: Int? = null,
    @Json(name = "is_expired") val isExpired: Boolean? = null,
    @Json(name = "new_count") val newCount: Int? = null,
    @Json(name = "created_on") val createdOn: String? = null,
    @Json(name = "closed_on") val closedOn: String? = null,
    @Json(name = "rejected_on") val rejectedOn: String? = null,
    @Json(name = "posted_on") val postedOn: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "reason") val reason: String? = null,
    @Json(name = "status_msg") var statusMsg: String? = null,
    @Json(name = "jd_url") val jdUrl: String? = null,
    @Json(name = "jd_filename") val jdFilename: String? = null,
    @Json(name = "createdAt") val createdAt: Date? = null,
    @Json(name = "updatedAt") val updatedAt: Date? = null,
    @Json(name = "show_hiring_nudge") val showHiringNudge: Boolean? = null,
    @Json(name = "show_under_review_reco") val showUnderReviewReco: Boolean? = null,
    @Json(name = "category_id") val categoryId: Long? = null,
    @Json(name = "is_job_repostable") val isJobRepostable: Boolean = false,
    @Json(name = "hired_count") val hiredCount: Int? = null,
    @Json(name = "hired_candidate_in_day") val hiredCandidateInDay: String? = null,
    @Json(name = "show_view_all_candidates") val showViewAllCandidate: Boolean? = false,
    @Json(name = "is_refreshable") val isJobRefreshable: Boolean? = null,
    @Json(name = "refreshed_on") val isRefreshedOn: String? = null,
    @Json(name = "isDraft") val isDraft: Boolean? = null,
    @Json(name = "is_resdex_allowed") val isResdexAllowed: Boolean? = null,
    @Json(name = "live_date") val liveDate: Date? = null,
    @Json(name = "cohort_limit_text") val jobLimitText: String? = null,
    @Json(name = "jobPlan") val jobPlan: String? = null,
    @Json(name = "job_city_id")  val jobCityId : String? = null,
    @Json(name = "job_locality_id")  val jobLocalityId : String? = null,
    @Json(name = "paidJobCreditAmount")  val paidJobCreditAmount : Int? = null,
    @Json(name = "jobUnderReviewAfterEdit")  val jobUnderReviewAfterEdit : Boolean? = null,
    @Json(name = "hiring_end_date")  val hiringEndDate : Date? = null,
    val recruiterOnboardingStatus: RecruiterOnboardingStatus? = null,
    @Json(name = "job_distinction")  val jobDistinction : String? = null,
    @Json(name = "email_contact_information")  val emailContactInformation : EmailContactInformation? = null,
    @Json(name = "show_premium_insight")  val showPremiumInsight : Boolean? = false,
    @Json(name = "allowAction")  val allowAction : Boolean? = false,
    @Json(name = "boost_details")  val boostDetails : BoostDetails? = null,
    @Json(name = "boost_type")  val boostType : Boolean? = false,
    @Json(name = "mini_boost_total_count")  val miniBoostTotalCount : Int? = null,
    @Json(name = "has_mini_boost")  val hasMiniBoost : Int? = null,
    @Json(name = "job_mini_boost_start_date")  val jobMiniBoostStartDate : String? = null,
    @Json(name = "current_mini_boost_duration_in_hours")  val currentMiniBoostDurationInHours : Int? = null,
    @Json(name = "postedBy")  val postedBy : String? = null,

    //Custom Fields
    var viewType: Int? = null,
    var isConsultant: Boolean? = false,
    var isCohortRestricted: Boolean = false,
    var cityName: String? = null,
    var categoryName: String? = null
) : Serializable {

    // Declared outside the constructor, so copy() leaves it null on the new object. equals and
    // hashCode still include it, so a copy of a job whose serverId is set is not equal to the
    // original.
    var serverId: Long? = null
    // Also outside the constructor: whether a live job shows as the row with its options
    // (DashboardView.LiveOption), as the server's show_live_option says; read by the JSON adapter.
    @Json(name = "show_live_option") var showLiveOption: Boolean? = null
    /**
     * The server's counts line for the job card (HTML, e.g. paid-job or applicant counts); like
     * serverId it is outside the constructor, so copy() does not carry it.
     */
    var counts: String? = null
    // Computed once at construction from two vals, so it always matches them. Null parts become
    // empty: jobCityId "12" with categoryId 7 gives "12_7", and both null give "_".
    val cityCategoryKey: String = "${jobCityId ?: ""}_${categoryId?.toString() ?: ""}"

    // The names the dashboard adapters and handlers read; each is the field of the server's name.
    val id: Long get() = jobId
    val title: String? get() = jobTitle
    val noOfOpenings: Int? get() = noOfOpening
    val countPending: Int? get() = pendingCount
    val countAction: Int? get() = actionCount

    /**
     * The status code the under-review tab gives a draft when the recruiter acts on it, before it
     * asks DashboardVM.updateDraftStatus: 1 active again (repost, make active), 4 gone (delete,
     * mark closed). Null until then.
     */
    @Json(name = "job_status") var job_status: Int? = null

    // The names the applicants screen (SolroBexFragment) reads and writes.
    /** The dashboard row the job shows as: an ordinal of DashboardView ([viewType]). */
    var dashboardView: Int?
        get() = viewType
        set(value) {
            // Writes straight through to viewType, so isClosed and isClosedOrExpired see the new
            // row at once. Because viewType feeds hashCode, the job's hash changes too.
            viewType = value
        }
    /** The job's status line, e.g. the closed label ([statusMsg]). */
    var closedText: String?
        get() = statusMsg
        set(value) {
            // Replaces statusMsg itself, which equals compares, so two jobs that differ only in
            // this text are not equal.
            statusMsg = value
        }
    // Same value as noOfOpenings; both read noOfOpening.
    val openings: Int? get() = noOfOpening
    val planType: String? get() = jobPlan

    /** The hiring company's name ([companyName]). */
    val company: String?
        get() = companyName

    // The answer comes from ArrayUtils2.isOneOf over viewType and the ordinals of Close and
    // Expired. The isExpired, closedOn and status fields are not consulted. Because ordinals
    // follow declaration order, reordering DashboardView changes which stored viewType values
    // match.
    fun isClosedOrExpired(): Boolean {
        return ArrayUtils2.isOneOf(viewType, DashboardView.Close.ordinal, DashboardView.Expired.ordinal)
    }

    /** Closed only (an expired job is not), by the same dashboard row as [isClosedOrExpired]. */
    fun isClosed(): Boolean {
        // A null viewType is not equal to any ordinal, so a job whose row was never set gives
        // false.
        return viewType == DashboardView.Close.ordinal
    }

    fun isUnderReview(): Boolean {
        // Exact, case-sensitive match, so "under_review" or a null status gives false. isDraft and
        // jobUnderReviewAfterEdit are not consulted.
        return status == "UNDER_REVIEW"
    }

    // Replaces the equals that a data class would generate from constructor parameters alone. It
    // covers every constructor field plus serverId and cityCategoryKey, so those fields must be
    // kept in step with hashCode.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also rejects null, since other?.javaClass is then null. Because a data class is final,
        // only another Job gets past this check.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail, because the class check above already matched.
        other as Job

        // Fields are compared one at a time, and the method returns false at the first difference.
        // Dates such as createdAt are compared with Date.equals, which compares their time values.
        if (jobId != other.jobId) return false
        if (jobTitle != other.jobTitle) return false
        if (address != other.address) return false
        if (companyName != other.companyName) return false
        if (salary != other.salary) return false
        if (noOfOpening != other.noOfOpening) return false
        if (pendingCount != other.pendingCount) return false
        if (actionCount != other.actionCount) return false
        if (isExpired != other.isExpired) return false
        if (newCount != other.newCount) return false
        if (createdOn != other.createdOn) return false
        if (closedOn != other.closedOn) return false
        if (rejectedOn != other.rejectedOn) return false
        if (postedOn != other.postedOn) return false
        if (status != other.status) return false
        if (reason != other.reason) return false
        if (statusMsg != other.statusMsg) return false
        if (jdUrl != other.jdUrl) return false
        if (jdFilename != other.jdFilename) return false
        // Two dates compare equal when they hold the same millisecond, even if they were parsed
        // separately.
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (showHiringNudge != other.showHiringNudge) return false
        if (showUnderReviewReco != other.showUnderReviewReco) return false
        if (categoryId != other.categoryId) return false
        if (isJobRepostable != other.isJobRepostable) return false
        if (hiredCount != other.hiredCount) return false
        if (hiredCandidateInDay != other.hiredCandidateInDay) return false
        if (showViewAllCandidate != other.showViewAllCandidate) return false
        if (isJobRefreshable != other.isJobRefreshable) return false
        if (isRefreshedOn != other.isRefreshedOn) return false
        if (isDraft != other.isDraft) return false
        if (isResdexAllowed != other.isResdexAllowed) return false
        if (liveDate != other.liveDate) return false
        if (jobLimitText != other.jobLimitText) return false
        if (jobPlan != other.jobPlan) return false
        if (jobCityId != other.jobCityId) return false
        if (jobLocalityId != other.jobLocalityId) return false
        if (paidJobCreditAmount != other.paidJobCreditAmount) return false
        if (jobUnderReviewAfterEdit != other.jobUnderReviewAfterEdit) return false
        if (hiringEndDate != other.hiringEndDate) return false
        if (recruiterOnboardingStatus != other.recruiterOnboardingStatus) return false
        if (jobDistinction != other.jobDistinction) return false
        if (emailContactInformation != other.emailContactInformation) return false
        if (showPremiumInsight != other.showPremiumInsight) return false
        if (allowAction != other.allowAction) return false
        if (boostDetails != other.boostDetails) return false
        if (boostType != other.boostType) return false
        if (miniBoostTotalCount != other.miniBoostTotalCount) return false
        if (hasMiniBoost != other.hasMiniBoost) return false
        if (jobMiniBoostStartDate != other.jobMiniBoostStartDate) return false
        if (currentMiniBoostDurationInHours != other.currentMiniBoostDurationInHours) return false
        if (postedBy != other.postedBy) return false
        if (isCohortRestricted != other.isCohortRestricted) return false
        if (cityName != other.cityName) return false
        if (categoryName != other.categoryName) return false
        // serverId is compared even though copy() drops it. showLiveOption, counts and job_status
        // are not compared, so jobs that differ only in those fields are still equal.
        if (serverId != other.serverId) return false
        if (viewType != other.viewType) return false
        // This key is built from jobCityId and categoryId, which have already matched, so the keys
        // built from them match too.
        if (cityCategoryKey != other.cityCategoryKey) return false
        if (isConsultant != other.isConsultant) return false

        return true
    }

    // Hashes the same set of fields that equals compares, so equal jobs always give equal hashes.
    // Each step multiplies the running value by 31 and adds the next field's hash, with null
    // counting as 0. Because status, statusMsg, viewType, serverId and the other vars are hashed,
    // changing any of them changes the result.
    override fun hashCode(): Int {
        // A Long hashes as its low 32 bits XOR its high 32 bits, so jobId 5 starts at 5. If
        // jobTitle is null, the next step gives 31*5+0 = 155.
        var result = jobId.hashCode()
        result = 31 * result + (jobTitle?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (salary?.hashCode() ?: 0)
        // An Int? adds its own value, so a count of 0 and a missing count hash the same. equals
        // still tells them apart.
        result = 31 * result + (noOfOpening ?: 0)
        result = 31 * result + (pendingCount ?: 0)
        result = 31 * result + (actionCount ?: 0)
        result = 31 * result + (isExpired?.hashCode() ?: 0)
        result = 31 * result + (newCount ?: 0)
        result = 31 * result + (createdOn?.hashCode() ?: 0)
        result = 31 * result + (closedOn?.hashCode() ?: 0)
        result = 31 * result + (rejectedOn?.hashCode() ?: 0)
        result = 31 * result + (postedOn?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        result = 31 * result + (jdUrl?.hashCode() ?: 0)
        result = 31 * result + (jdFilename?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (showHiringNudge?.hashCode() ?: 0)
        result = 31 * result + (showUnderReviewReco?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        // The field is non-null, so it is hashed directly: on the JVM, true gives 1231 and false
        // gives 1237.
        result = 31 * result + isJobRepostable.hashCode()
        result = 31 * result + (hiredCount ?: 0)
        result = 31 * result + (hiredCandidateInDay?.hashCode() ?: 0)
        result = 31 * result + (showViewAllCandidate?.hashCode() ?: 0)
        result = 31 * result + (isJobRefreshable?.hashCode() ?: 0)
        result = 31 * result + (isRefreshedOn?.hashCode() ?: 0)
        result = 31 * result + (isDraft?.hashCode() ?: 0)
        result = 31 * result + (isResdexAllowed?.hashCode() ?: 0)
        result = 31 * result + (liveDate?.hashCode() ?: 0)
        result = 31 * result + (jobLimitText?.hashCode() ?: 0)
        result = 31 * result + (jobPlan?.hashCode() ?: 0)
        result = 31 * result + (jobCityId?.hashCode() ?: 0)
        result = 31 * result + (jobLocalityId?.hashCode() ?: 0)
        result = 31 * result + (paidJobCreditAmount ?: 0)
        result = 31 * result + (jobUnderReviewAfterEdit?.hashCode() ?: 0)
        result = 31 * result + (hiringEndDate?.hashCode() ?: 0)
        result = 31 * result + (recruiterOnboardingStatus?.hashCode() ?: 0)
        result = 31 * result + (jobDistinction?.hashCode() ?: 0)
        result = 31 * result + (emailContactInformation?.hashCode() ?: 0)
        result = 31 * result + (showPremiumInsight?.hashCode() ?: 0)
        result = 31 * result + (allowAction?.hashCode() ?: 0)
        result = 31 * result + (boostDetails?.hashCode() ?: 0)
        result = 31 * result + (boostType?.hashCode() ?: 0)
        result = 31 * result + (miniBoostTotalCount ?: 0)
        result = 31 * result + (hasMiniBoost ?: 0)
        result = 31 * result + (jobMiniBoostStartDate?.hashCode() ?: 0)
        result = 31 * result + (currentMiniBoostDurationInHours ?: 0)
        result = 31 * result + (postedBy?.hashCode() ?: 0)
        // isCohortRestricted is non-null with a default of false, so it is hashed without a null
        // check, like isJobRepostable.
        result = 31 * result + isCohortRestricted.hashCode()
        result = 31 * result + (cityName?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        // serverId is included so that the hash agrees with equals, which also compares it.
        result = 31 * result + (serverId?.hashCode() ?: 0)
        result = 31 * result + (viewType ?: 0)
        // The key is never null, since both null parts give "_", so its hash is taken directly.
        result = 31 * result + cityCategoryKey.hashCode()
        result = 31 * result + (isConsultant?.hashCode() ?: 0)
        // The sum may overflow Int and wrap around, which is expected for a hash and changes
        // nothing about equality.
        return result
    }

}
