/*
 * Converts MetadataResponse to and from a JSON object with eight optional keys, each handed to its
 * own nested adapter fetched from Moshi at construction. fromJson records in a bit mask which keys
 * it saw, then calls the primary constructor when all eight appeared, or else the default-filling
 * constructor, found by reflection and cached in constructorRef. toJson writes all eight names in
 * a fixed order. Unknown keys are skipped, and when a key repeats, the later value wins.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetadataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetadataResponse>() {
    /**
     * Index order must match the when branches in fromJson: selectName returns 0 for "versions"
     * through 7 for "recruiter_rejection_feedback_options", and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("versions", "cities", "job_titles", "notification_cta", "job_close_reason",
            "list-allowed-documents", "candidate_quality_feedback_options",
            "recruiter_rejection_feedback_options")

    /**
     * Results from these adapters go straight into nullable locals with no null check, unlike the
     * label in JobTypeJsonAdapter.
     */
    private val nullableVersionDataAdapter: JsonAdapter<VersionData> =
        moshi.adapter(VersionData::class.java, emptySet(), "versions")

    private val nullableCityDataAdapter: JsonAdapter<CityData> =
        moshi.adapter(CityData::class.java, emptySet(), "cities")

    private val nullableJobTitleDataAdapter: JsonAdapter<JobTitleData> =
        moshi.adapter(JobTitleData::class.java, emptySet(), "jobTitles")

    private val nullableNotificationDataAdapter: JsonAdapter<NotificationData> =
        moshi.adapter(NotificationData::class.java, emptySet(), "notificationCta")

    private val nullableBrinoDorReasonDataAdapter: JsonAdapter<BrinoDorReasonData> =
        moshi.adapter(BrinoDorReasonData::class.java, emptySet(), "brinoDorReasons")

    private val nullableCertificateDataAdapter: JsonAdapter<CertificateData> =
        moshi.adapter(CertificateData::class.java, emptySet(), "certificateDate")

    private val nullableCandidateFeedbackOptionsDataAdapter: JsonAdapter<CandidateFeedbackOptionsData>
            = moshi.adapter(CandidateFeedbackOptionsData::class.java, emptySet(),
            "candidateFeedbackOptions")

    private val nullableRecruiterRejectReasonDataAdapter: JsonAdapter<RecruiterRejectReasonData> =
        moshi.adapter(RecruiterRejectReasonData::class.java, emptySet(), "recruiterRejectReason")

    @Volatile
    private var constructorRef: Constructor<MetadataResponse>? = null

    /**
     * Capacity 38 equals the result length: 21 for "GeneratedJsonAdapter(", 16 for
     * "MetadataResponse", 1 for ")".
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MetadataResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MetadataResponse {
        var versions: VersionData? = null
        var cities: CityData? = null
        var jobTitles: JobTitleData? = null
        var notificationCta: NotificationData? = null
        var brinoDorReasons: BrinoDorReasonData? = null
        var certificateDate: CertificateData? = null
        var candidateFeedbackOptions: CandidateFeedbackOptionsData? = null
        var recruiterRejectReason: RecruiterRejectReasonData? = null
        // All 32 bits start set; each key read clears its own bit, from 1 for versions up to 128
        // for recruiterRejectReason, so a set bit among the low eight marks a property that must
        // take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    versions = nullableVersionDataAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as present and is passed on as null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cities = nullableCityDataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    jobTitles = nullableJobTitleDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    notificationCta = nullableNotificationDataAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    brinoDorReasons = nullableBrinoDorReasonDataAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    certificateDate = nullableCertificateDataAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    candidateFeedbackOptions = nullableCandidateFeedbackOptionsDataAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    recruiterRejectReason = nullableRecruiterRejectReasonDataAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched name and skipValue
                    // the whole value after it, nested objects or arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (mask0 == 0xffffff00.toInt()) {
            // Reached only when mask0 is 0xffffff00, all low eight bits cleared; with just
            // "versions" and "cities" present mask0 is 0xfffffffc and control goes to the
            // reflective path below.
            return MetadataResponse(
                    versions, cities, jobTitles, notificationCta, brinoDorReasons, certificateDate,
                    candidateFeedbackOptions, recruiterRejectReason)
        }

        // Missing properties take their defaults through the synthetic constructor
        val constructorRef = constructorRef
                ?: MetadataResponse::class.java.getDeclaredConstructor(VersionData::class.java, CityData::class.java,
                        JobTitleData::class.java, NotificationData::class.java,
                        BrinoDorReasonData::class.java, CertificateData::class.java,
                        CandidateFeedbackOptionsData::class.java,
                        RecruiterRejectReasonData::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The synthetic constructor takes the eight values, then the mask, whose set bits select
        // defaults for those parameters, then null for the marker. Every default in
        // MetadataResponse is null, so both paths build objects with the same contents.
        return constructorRef.newInstance(versions, cities, jobTitles, notificationCta, brinoDorReasons,
                certificateDate, candidateFeedbackOptions, recruiterRejectReason, mask0, null)
    }

    /**
     * Null sections are still handed to their adapters after their name; whether that name then
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MetadataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }

        // Keys go out in the same order as the options table, under their JSON names rather than
        // the property names.
        writer.beginObject()
        writer.name("versions")
        nullableVersionDataAdapter.toJson(writer, value.versions)
        writer.name("cities")
        nullableCityDataAdapter.toJson(writer, value.cities)
        writer.name("job_titles")
        nullableJobTitleDataAdapter.toJson(writer, value.jobTitles)
        writer.name("notification_cta")
        nullableNotificationDataAdapter.toJson(writer, value.notificationCta)
        writer.name("job_close_reason")
        nullableBrinoDorReasonDataAdapter.toJson(writer, value.brinoDorReasons)
        writer.name("list-allowed-documents")
        nullableCertificateDataAdapter.toJson(writer, value.certificateDate)
        writer.name("candidate_quality_feedback_options")
        nullableCandidateFeedbackOptionsDataAdapter.toJson(writer, value.candidateFeedbackOptions)
        writer.name("recruiter_rejection_feedback_options")
        nullableRecruiterRejectReasonDataAdapter.toJson(writer, value.recruiterRejectReason)
        writer.endObject()
    }
}
