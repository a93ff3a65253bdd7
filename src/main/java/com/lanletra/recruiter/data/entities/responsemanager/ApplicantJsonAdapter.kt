/*
 * Reads and writes Applicant as a JSON object of 31 keys, handing each value to a Moshi adapter
 * chosen by its type. The first 22 keys are constructor parameters, and each one read clears a bit
 * of mask0. If all 22 were present the constructor is called directly; otherwise a reflected
 * synthetic constructor fills the absent ones with their declared defaults. The other 9 keys are
 * properties assigned after construction, and only when their key appeared. Writing emits all 31
 * names in the same order.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.lanletra.recruiter.base.entities.responsemanager.ApplicantProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ApplicantJsonAdapter(moshi: Moshi) : JsonAdapter<Applicant>() {
    /**
     * The position of each name here is the number selectName returns, and fromJson's branches and
     * mask bits depend on it. The first 22 names are constructor parameters; the last 9 are
     * properties set afterwards.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info_text", "applicant_profile",
            "user_id", "status", "user_token", "is_new_candidate", "is_strong_match", "is_best_fit",
            "is_good_fit", "js_applied_or_called", "is_database_match", "invite_status", "called_status",
            "messaged_status", "sub_status", "is_part_of_fatafat", "industries_f", "score", "filters",
            "viewType", "showAudioInfo", "showStatusBar", "isExpVisible", "rejectReason", "isSkillFullView",
            "callFeedback", "rowId", "currentProgress", "maxProgress", "mediaPlayerState",
            "selectedFeedback")

    /**
     * One nullable String adapter serves every optional string key; the third argument only names
     * a property for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "infoText")

    private val nullableApplicantProfileAdapter: JsonAdapter<ApplicantProfile?> =
            moshi.adapter(ApplicantProfile::class.java, emptySet(), "applicantProfile")

    /**
     * Uses the boxed Int type, so a JSON null is read as null instead of failing; shared by
     * user_id and score.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "user_id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewCandidate")

    /**
     * MutableList maps to java.util.List, the same raw type as Kotlin's List, so this adapter fits
     * the List<Bucket>? property.
     */
    private val nullableListOfBucketAdapter: JsonAdapter<List<Bucket>?> = moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, Bucket::class.java), emptySet(),
            "filters")

    /**
     * Primitive-type adapter for the non-null viewType and mediaPlayerState values; fromJson still
     * checks its result for null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "viewType")

    /**
     * Same role for the non-null showAudioInfo, showStatusBar, isExpVisible and isSkillFullView.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "showAudioInfo")

    /**
     * Boxed Long for rowId, currentProgress and maxProgress, which may be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "rowId")

    /**
     * Capacity 31 equals the length of "GeneratedJsonAdapter(Applicant)": 21 + 9 + 1 characters.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Applicant").append(')')
    }

    override fun fromJson(reader: JsonReader): Applicant {
        // Every value starts unset, and only keys present in the input replace these locals.
        var infoText: String? = null
        var applicantProfile: ApplicantProfile? = null
        var user_id: Int? = null
        var status: String? = null
        var userToken: String? = null
        var isNewCandidate: Boolean? = null
        var isStrongMatch: Boolean? = null
        var isBestFit: Boolean? = null
        var isGoodFit: Boolean? = null
        var jsAppliedOrCalled: String? = null
        var isDatabaseMatch: String? = null
        var inviteStatus: String? = null
        var calledStatus: String? = null
        var messagedStatus: String? = null
        var subStatus: String? = null
        var isPartOfFatafat: Boolean? = null
        var industriesFormatted: String? = null
        var score: Int? = null
        var filters: List<Bucket>? = null
        // viewType, showAudioInfo and showStatusBar start non-null so they can be passed to the
        // synthetic constructor's primitive parameters. When their key is absent their mask bit
        // stays set, and the constructor uses the declared default in place of these placeholders.
        var viewType: Int? = 0
        var showAudioInfo: Boolean? = false
        var showStatusBar: Boolean? = showAudioInfo
        // isExpVisible, isSkillFullView and mediaPlayerState stay null when their key is absent,
        // and the post-construction step reads that as "keep the default".
        var isExpVisible: Boolean? = null
        var rejectReason: String? = null
        // The ...Set flags tell an absent key apart from an explicit JSON null for nullable
        // properties set after construction. An explicit null sets the flag and overwrites the
        // default; absence leaves the default alone.
        var rejectReasonSet = false
        var isSkillFullView: Boolean? = null
        var callFeedback: String? = null
        var callFeedbackSet = false
        var rowId: Long? = null
        var rowIdSet = false
        var currentProgress: Long? = null
        var currentProgressSet = false
        var maxProgress: Long? = null
        var maxProgressSet = false
        var mediaPlayerState: Int? = null
        var selectedFeedback: String? = null
        var selectedFeedbackSet = false

        // All 32 bits start set, and reading constructor key i clears bit i. For example, reading
        // only info_text and status clears bits 0 and 3, leaving 0xfffffff6. Each bit still set
        // later tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    infoText = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe is every bit but bit 0. Each later branch uses a mask with only
                    // its own index bit clear, e.g. 0xffffffdf for index 5.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    applicantProfile = nullableApplicantProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    user_id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    userToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isNewCandidate = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isStrongMatch = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isBestFit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    isGoodFit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    jsAppliedOrCalled = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isDatabaseMatch = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    inviteStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    calledStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    messagedStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    subStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    isPartOfFatafat = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    industriesFormatted = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    filters = nullableListOfBucketAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    viewType = intAdapter.fromJson(reader)
                    // viewType is a non-null constructor parameter, so an explicit JSON null stops
                    // the parse instead of reaching the constructor.
                    if (viewType == null) {
                        throw unexpectedNull("viewType", "viewType", reader)
                    }
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    showAudioInfo = booleanAdapter.fromJson(reader)
                    if (showAudioInfo == null) {
                        throw unexpectedNull("showAudioInfo", "showAudioInfo", reader)
                    }
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    showStatusBar = booleanAdapter.fromJson(reader)
                    if (showStatusBar == null) {
                        throw unexpectedNull("showStatusBar", "showStatusBar", reader)
                    }
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                // From index 22 on, the keys are not constructor parameters, so they leave mask0
                // untouched.
                22 -> {
                    isExpVisible = booleanAdapter.fromJson(reader)
                    if (isExpVisible == null) {
                        throw unexpectedNull("isExpVisible", "isExpVisible", reader)
                    }
                }
                23 -> {
                    // Even a JSON null sets rejectReasonSet, so the property is then overwritten
                    // with null.
                    rejectReason = nullableStringAdapter.fromJson(reader)
                    rejectReasonSet = true
                }
                24 -> {
                    isSkillFullView = booleanAdapter.fromJson(reader)
                    if (isSkillFullView == null) {
                        throw unexpectedNull("isSkillFullView", "isSkillFullView", reader)
                    }
                }
                25 -> {
                    callFeedback = nullableStringAdapter.fromJson(reader)
                    callFeedbackSet = true
                }
                26 -> {
                    rowId = nullableLongAdapter.fromJson(reader)
                    rowIdSet = true
                }
                27 -> {
                    currentProgress = nullableLongAdapter.fromJson(reader)
                    currentProgressSet = true
                }
                28 -> {
                    maxProgress = nullableLongAdapter.fromJson(reader)
                    maxProgressSet = true
                }
                29 -> {
                    mediaPlayerState = intAdapter.fromJson(reader)
                    if (mediaPlayerState == null) {
                        throw unexpectedNull("mediaPlayerState", "mediaPlayerState", reader)
                    }
                }
                30 -> {
                    selectedFeedback = nullableStringAdapter.fromJson(reader)
                    selectedFeedbackSet = true
                }
                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffc00000 has only bits 22–31 set, meaning all 22 constructor keys were read. Every
        // argument is then known, so the primary constructor runs without reflection. The !! calls
        // cannot fail, because the null branches above already threw.
        return if (mask0 == 0xffc00000.toInt()) {
            Applicant(
                    infoText = infoText,
                    applicantProfile = applicantProfile,
                    user_id = user_id,
                    status = status,
                    userToken = userToken,
                    isNewCandidate = isNewCandidate,
                    isStrongMatch = isStrongMatch,
                    isBestFit = isBestFit,
                    isGoodFit = isGoodFit,
                    jsAppliedOrCalled = jsAppliedOrCalled,
                    isDatabaseMatch = isDatabaseMatch,
                    inviteStatus = inviteStatus,
                    calledStatus = calledStatus,
                    messagedStatus = messagedStatus,
                    subStatus = subStatus,
                    isPartOfFatafat = isPartOfFatafat,
                    industriesFormatted = industriesFormatted,
                    score = score,
                    filters = filters,
                    viewType = viewType!!,
                    showAudioInfo = showAudioInfo!!,
                    showStatusBar = showStatusBar!!
            ).also {
                // A null local here means the key was absent, since a present null already threw,
                // so the value the constructor set is kept.
                it.isExpVisible = isExpVisible ?: it.isExpVisible
                if (rejectReasonSet) {
                    it.rejectReason = rejectReason
                }
                it.isSkillFullView = isSkillFullView ?: it.isSkillFullView
                if (callFeedbackSet) {
                    it.callFeedback = callFeedback
                }
                // rowId, currentProgress and maxProgress follow the same rule: they are assigned,
                // even to null, only when their key appeared.
                if (rowIdSet) {
                    it.rowId = rowId
                }
                if (currentProgressSet) {
                    it.currentProgress = currentProgress
                }
                if (maxProgressSet) {
                    it.maxProgress = maxProgress
                }
                it.mediaPlayerState = mediaPlayerState ?: it.mediaPlayerState
                if (selectedFeedbackSet) {
                    it.selectedFeedback = selectedFeedback
                }
            }
        } else {
            // Reached when any constructor key was absent. The synthetic constructor takes the 22
            // values, then mask0 and a null marker, and uses each parameter's default wherever its
            // mask bit is still set, ignoring the value passed for it.
            @Suppress("UNCHECKED_CAST")
            val localApplicantConstructor: Constructor<Applicant>
                    by localApplicantConstructor()
            localApplicantConstructor.newInstance(
                    infoText,
                    applicantProfile,
                    user_id,
                    status,
                    userToken,
                    isNewCandidate,
                    isStrongMatch,
                    isBestFit,
                    isGoodFit,
                    jsAppliedOrCalled,
                    isDatabaseMatch,
                    inviteStatus,
                    calledStatus,
                    messagedStatus,
                    subStatus,
                    isPartOfFatafat,
                    industriesFormatted,
                    score,
                    filters,
                    viewType,
                    showAudioInfo,
                    showStatusBar,
                    mask0,
                    null
            ).also {
                // The synthetic constructor covers only the 22 constructor parameters, so the same
                // post-construction assignments are repeated here.
                it.isExpVisible = isExpVisible ?: it.isExpVisible
                if (rejectReasonSet) {
                    it.rejectReason = rejectReason
                }
                it.isSkillFullView = isSkillFullView ?: it.isSkillFullView
                if (callFeedbackSet) {
                    it.callFeedback = callFeedback
                }
                if (rowIdSet) {
                    it.rowId = rowId
                }
                if (currentProgressSet) {
                    it.currentProgress = currentProgress
                }
                if (maxProgressSet) {
                    it.maxProgress = maxProgress
                }
                it.mediaPlayerState = mediaPlayerState ?: it.mediaPlayerState
                if (selectedFeedbackSet) {
                    it.selectedFeedback = selectedFeedback
                }
            }
        }
    }

    @Volatile
    private var constructorRef: Constructor<Applicant>? = null

    /**
     * Each call builds a fresh Lazy, so reuse across fromJson calls comes from constructorRef, not
     * from the delegate. The parameter types must match the synthetic constructor exactly: boxed
     * classes for nullable parameters, primitives for viewType, showAudioInfo, showStatusBar and
     * the int mask, then Moshi's default-constructor marker.
     */
    private fun localApplicantConstructor(): Lazy<Constructor<Applicant>> = lazy {
        constructorRef ?: Applicant::class.java.getDeclaredConstructor(
                String::class.java,
                ApplicantProfile::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    }

    override fun toJson(writer: JsonWriter, value: Applicant?) {
        // A null Applicant is refused here; a nullable form of this adapter comes from nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes all 31 names in options order, each through the same adapter fromJson reads it
        // with. Whether null values appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("info_text")
        nullableStringAdapter.toJson(writer, value.infoText)
        writer.name("applicant_profile")
        nullableApplicantProfileAdapter.toJson(writer, value.applicantProfile)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.user_id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("user_token")
        nullableStringAdapter.toJson(writer, value.userToken)
        writer.name("is_new_candidate")
        nullableBooleanAdapter.toJson(writer, value.isNewCandidate)
        writer.name("is_strong_match")
        nullableBooleanAdapter.toJson(writer, value.isStrongMatch)
        writer.name("is_best_fit")
        nullableBooleanAdapter.toJson(writer, value.isBestFit)
        writer.name("is_good_fit")
        nullableBooleanAdapter.toJson(writer, value.isGoodFit)
        writer.name("js_applied_or_called")
        nullableStringAdapter.toJson(writer, value.jsAppliedOrCalled)
        writer.name("is_database_match")
        nullableStringAdapter.toJson(writer, value.isDatabaseMatch)
        writer.name("invite_status")
        nullableStringAdapter.toJson(writer, value.inviteStatus)
        writer.name("called_status")
        nullableStringAdapter.toJson(writer, value.calledStatus)
        writer.name("messaged_status")
        nullableStringAdapter.toJson(writer, value.messagedStatus)
        writer.name("sub_status")
        nullableStringAdapter.toJson(writer, value.subStatus)
        writer.name("is_part_of_fatafat")
        nullableBooleanAdapter.toJson(writer, value.isPartOfFatafat)
        writer.name("industries_f")
        nullableStringAdapter.toJson(writer, value.industriesFormatted)
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.name("filters")
        nullableListOfBucketAdapter.toJson(writer, value.filters)
        writer.name("viewType")
        intAdapter.toJson(writer, value.viewType)
        writer.name("showAudioInfo")
        booleanAdapter.toJson(writer, value.showAudioInfo)
        writer.name("showStatusBar")
        booleanAdapter.toJson(writer, value.showStatusBar)
        writer.name("isExpVisible")
        // isExpVisible, isSkillFullView and mediaPlayerState use the non-null adapters, matching
        // fromJson, which rejects a null for them.
        booleanAdapter.toJson(writer, value.isExpVisible)
        writer.name("rejectReason")
        nullableStringAdapter.toJson(writer, value.rejectReason)
        writer.name("isSkillFullView")
        booleanAdapter.toJson(writer, value.isSkillFullView)
        writer.name("callFeedback")
        nullableStringAdapter.toJson(writer, value.callFeedback)
        writer.name("rowId")
        nullableLongAdapter.toJson(writer, value.rowId)
        writer.name("currentProgress")
        nullableLongAdapter.toJson(writer, value.currentProgress)
        writer.name("maxProgress")
        nullableLongAdapter.toJson(writer, value.maxProgress)
        writer.name("mediaPlayerState")
        intAdapter.toJson(writer, value.mediaPlayerState)
        writer.name("selectedFeedback")
        nullableStringAdapter.toJson(writer, value.selectedFeedback)
        writer.endObject()
    }
}
