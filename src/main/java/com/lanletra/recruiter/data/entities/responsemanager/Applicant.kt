/*
 * Holds one row of the recruiter's applicant list. Moshi fills the constructor properties from a
 * server JSON object, while the properties in the class body hold per-row screen state such as
 * expanded sections, media playback progress and chosen feedback. The secondary constructor builds
 * non-applicant rows that reuse the same type. Equality and hashing are written by hand so that
 * the body properties also count.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile
import com.lanletra.recruiter.base.enums.MediaPlayerState
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Applicant(
    @Json(name = "info_text") var infoText: String? = null,
    @Json(name = "applicant_profile") val applicantProfile: ApplicantProfile? = null,
    @Json(name = "user_id") var user_id: Int? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "user_token") var userToken: String? = null,
    @Json(name = "is_new_candidate") var isNewCandidate: Boolean? = null,
    @Json(name = "is_strong_match") var isStrongMatch: Boolean? = null,
    @Json(name = "is_best_fit") var isBestFit: Boolean? = null,
    @Json(name = "is_good_fit") var isGoodFit: Boolean? = null,
    @Json(name = "js_applied_or_called") var jsAppliedOrCalled: String? = null,
    @Json(name = "is_database_match") var isDatabaseMatch: String? = null,
    @Json(name = "invite_status") var inviteStatus: String? = null,
    @Json(name = "called_status") var calledStatus: String? = null,
    @Json(name = "messaged_status") var messagedStatus: String? = null,
    @Json(name = "sub_status") var subStatus: String? = null,
    @Json(name = "is_part_of_fatafat") var isPartOfFatafat: Boolean? = null,
    @Json(name = "industries_f") var industriesFormatted: String? = null,
    @Json(name = "score") var score: Int? = null,
    var filters: List<Bucket>? = null,
    var viewType: Int = ViewType.INFO.ordinal,
    var showAudioInfo: Boolean = false,
    var showStatusBar: Boolean = false
) : Serializable {
    /**
     * A synthetic row of the applicants list (a banner or card between applicants): [name] is its
     * info text, [profile] its applicant profile and [cvScore] its score, a negative marker.
     */
    constructor(
        name: String?,
        viewType: Int,
        filters: List<Bucket>? = null,
        profile: ApplicantProfile?,
        cvScore: Int?,
    ) : this(infoText = name, applicantProfile = profile, score = cvScore, filters = filters, viewType = viewType)

    /**
     * These body properties are outside the primary constructor, so the data class copy(),
     * toString() and componentN() leave them out, and a copy starts with them at their defaults.
     */
    var isExpVisible: Boolean = false
    var rejectReason: String? = null
    var rowId: Long? = null
    /**
     * Stores an ordinal of MediaPlayerState rather than the enum itself, so reordering that enum
     * changes what a stored value means.
     */
    var mediaPlayerState: Int = MediaPlayerState.None.ordinal
    /**
     * Equality and hashing both include the two progress values, so updating playback progress
     * makes the row unequal to its earlier state.
     */
    var currentProgress: Long? = null
    var maxProgress: Long? = null
    var callFeedback: String? = null
    var selectedFeedback: String? = null
    var isSkillFullView: Boolean = false

    // Equality also covers the UI state fields, but leaves out industriesFormatted.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match keeps equals symmetric; a data class is final, so only Applicant
        // instances get past this check.
        if (javaClass != other?.javaClass) return false

        other as Applicant

        // The first mismatching field returns false. Two rows that differ only in
        // industriesFormatted, say "IT" against "Retail", are still equal.
        if (infoText != other.infoText) return false
        if (applicantProfile != other.applicantProfile) return false
        if (user_id != other.user_id) return false
        if (status != other.status) return false
        if (userToken != other.userToken) return false
        if (isNewCandidate != other.isNewCandidate) return false
        if (isStrongMatch != other.isStrongMatch) return false
        if (isBestFit != other.isBestFit) return false
        if (isGoodFit != other.isGoodFit) return false
        if (jsAppliedOrCalled != other.jsAppliedOrCalled) return false
        if (isDatabaseMatch != other.isDatabaseMatch) return false
        if (inviteStatus != other.inviteStatus) return false
        if (calledStatus != other.calledStatus) return false
        if (messagedStatus != other.messagedStatus) return false
        if (subStatus != other.subStatus) return false
        if (isPartOfFatafat != other.isPartOfFatafat) return false
        if (score != other.score) return false
        // Lists compare element by element, so this relies on Bucket's own equality.
        if (filters != other.filters) return false
        if (viewType != other.viewType) return false
        if (showAudioInfo != other.showAudioInfo) return false
        if (showStatusBar != other.showStatusBar) return false
        if (isExpVisible != other.isExpVisible) return false
        if (rejectReason != other.rejectReason) return false
        if (isSkillFullView != other.isSkillFullView) return false
        if (callFeedback != other.callFeedback) return false
        if (rowId != other.rowId) return false
        if (currentProgress != other.currentProgress) return false
        if (maxProgress != other.maxProgress) return false
        if (mediaPlayerState != other.mediaPlayerState) return false
        if (selectedFeedback != other.selectedFeedback) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes. Every
     * field is mutable, so changing one while the object is in a HashSet or is a HashMap key makes
     * it unfindable there.
     */
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, and a null
        // field adds 0. With infoText null, result starts at 0, and a profile hash h then makes it
        // 31·0 + h = h.
        var result = infoText?.hashCode() ?: 0
        result = 31 * result + (applicantProfile?.hashCode() ?: 0)
        // The Int itself serves as its hash, so user_id 42 adds 42, and null adds 0, just as id 0
        // does.
        result = 31 * result + (user_id ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (userToken?.hashCode() ?: 0)
        result = 31 * result + (isNewCandidate?.hashCode() ?: 0)
        result = 31 * result + (isStrongMatch?.hashCode() ?: 0)
        result = 31 * result + (isBestFit?.hashCode() ?: 0)
        result = 31 * result + (isGoodFit?.hashCode() ?: 0)
        result = 31 * result + (jsAppliedOrCalled?.hashCode() ?: 0)
        result = 31 * result + (isDatabaseMatch?.hashCode() ?: 0)
        result = 31 * result + (inviteStatus?.hashCode() ?: 0)
        result = 31 * result + (calledStatus?.hashCode() ?: 0)
        result = 31 * result + (messagedStatus?.hashCode() ?: 0)
        result = 31 * result + (subStatus?.hashCode() ?: 0)
        result = 31 * result + (isPartOfFatafat?.hashCode() ?: 0)
        result = 31 * result + (score ?: 0)
        result = 31 * result + (filters?.hashCode() ?: 0)
        result = 31 * result + viewType
        // A Boolean hashes to 1231 for true and 1237 for false, so toggling showAudioInfo shifts
        // this step by 6 before the later multiplications.
        result = 31 * result + showAudioInfo.hashCode()
        result = 31 * result + showStatusBar.hashCode()
        result = 31 * result + isExpVisible.hashCode()
        result = 31 * result + (rejectReason?.hashCode() ?: 0)
        result = 31 * result + isSkillFullView.hashCode()
        result = 31 * result + (callFeedback?.hashCode() ?: 0)
        result = 31 * result + (rowId?.hashCode() ?: 0)
        result = 31 * result + (currentProgress?.hashCode() ?: 0)
        result = 31 * result + (maxProgress?.hashCode() ?: 0)
        // mediaPlayerState is already an Int ordinal and is added unchanged, as viewType is above.
        result = 31 * result + mediaPlayerState
        result = 31 * result + (selectedFeedback?.hashCode() ?: 0)
        return result
    }
}
