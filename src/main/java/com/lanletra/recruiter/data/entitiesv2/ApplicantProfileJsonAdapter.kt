/*
 * Converts ApplicantProfile objects to and from JSON objects with snake_case keys through Moshi.
 * Reading matches each key against a fixed table of 48 names, decodes its value with one of nine
 * delegate adapters, and clears one bit per field in two 32-bit masks. The masks then decide
 * between the plain constructor and a default-filling constructor that is looked up by reflection
 * and cached. Writing emits all fields under the same names in table order. The name table, the
 * when-branch indexes, the mask bits and the constructor parameter order must all stay in step.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.data.entities.appliesEntites.JobRoles
import com.lanletra.recruiter.data.entities.appliesEntites.QuestionAnswer

import java.lang.reflect.Constructor

/**
 * Gets every delegate adapter from the given Moshi instance once, at construction, so each
 * fromJson and toJson call reuses them and performs no lookups of its own.
 */
class ApplicantProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicantProfile>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering, inserting or removing a name shifts every branch and mask bit after it. Index 12
     * is "languages", which feeds the property named language.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "skills_text",
        "designation",
        "salary",
        "category_experience",
        "experience",
        "distance",
        "gender",
        "latitude",
        "school_medium",
        "highest_qualification",
        "created_at",
        "job_roles",
        "languages",
        "fluency_english",
        "skills",
        "profile_completeness",
        "exp_text",
        "email",
        "longitude",
        "is_soft_profile_completed",
        "resume",
        "resume_file_name",
        "verification_source",
        "address",
        "other_details",
        "steps_left",
        "other_languages",
        "current_salary",
        "profile_picture",
        "question_answer",
        "profile_update_time",
        "salary_text",
        "is_fresher",
        "other_job_roles",
        "locality_id",
        "school_subject",
        "user_id",
        "phone",
        "work_exp",
        "name",
        "is_whatsapp_enabled",
        "total_experience",
        "age",
        "screening_feedback_given",
        "assessment",
        "icon_type",
        "city_id",
        "last_active"
    )

    /**
     * Shared by every String field, not only the one in its label; the third argument only names a
     * property in Moshi's lookup error messages. Because the type is nullable, a JSON null decodes
     * to null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "skillsText"
    )

    /**
     * Decodes a JSON array whose elements go through Moshi's adapter for CategoryExperience; JSON
     * null yields a null list.
     */
    private val nullableListOfCategoryExperienceAdapter: JsonAdapter<List<CategoryExperience>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryExperience::class.java
            ), emptySet(), "categoryExperience"
        )

    private val nullableListOfExperienceAdapter: JsonAdapter<List<Experience>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Experience::class.java
        ), emptySet(), "experience"
    )

    /**
     * Uses the boxed Double type so that latitude and longitude can hold null; both fields share
     * this one adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "latitude"
    )

    /**
     * The JobRoles element type comes from another package, so changes to that class alter what
     * job_roles accepts here.
     */
    private val nullableListOfJobRolesAdapter: JsonAdapter<List<JobRoles>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            JobRoles::class.java
        ),
        emptySet(),
        "jobRoles"
    )

    /**
     * Shared by profileCompleteness, stepsLeft, currentSalary, userId and age; the boxed Int type
     * keeps null allowed for each of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "profileCompleteness"
    )

    /**
     * Shared by isSoftProfileCompleted, isFresher, isWhatsappEnabled and screeningFeedbackGiven.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSoftProfileCompleted"
    )

    /**
     * Shared by otherLanguages, otherJobRoles and workExp. Elements have no declared type, so they
     * decode into Moshi's generic forms (maps, lists, strings, numbers as Double, booleans or
     * null).
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Any::class.java),
        emptySet(),
        "otherLanguages"
    )

    private val nullableListOfQuestionAnswerAdapter: JsonAdapter<List<QuestionAnswer>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                QuestionAnswer::class.java
            ), emptySet(), "questionAnswer"
        )

    /**
     * Used only for the assessment field, a list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "assessment"
    )

    /**
     * Filled the first time fromJson needs the default-filling constructor and reused afterward.
     * Volatile makes a write from one thread visible to others; two threads may both do the
     * lookup, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicantProfile>? = null

    /**
     * Returns a fixed label; 38 is the label's length, so the builder never has to grow.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(ApplicantProfile)") }

    /**
     * Unknown keys are skipped; a duplicate key overwrites the earlier value. A value of the wrong
     * JSON type makes the delegate adapter throw, which ends the read.
     */
    override fun fromJson(reader: JsonReader): ApplicantProfile {
        // Requires the next token to be a JSON object; anything else throws before any field is
        // read.
        reader.beginObject()

        // Every local starts as null; a field missing from the JSON keeps its mask bit set, so the
        // constructor uses the class default rather than this null.
        var skillsText: String? = null

        var designation: String? = null

        var salary: String? = null

        var categoryExperience: List<CategoryExperience>? = null

        var experience: List<Experience>? = null

        var distance: String? = null

        var gender: String? = null

        var latitude: Double? = null

        var schoolMedium: String? = null

        var highestQualification: String? = null

        var createdAt: String? = null

        var jobRoles: List<JobRoles>? = null

        // Filled from the JSON key "languages", even though it is declared as a single String
        // here.
        var language: String? = null

        var fluencyEnglish: String? = null

        var skills: String? = null

        var profileCompleteness: Int? = null

        var expText: String? = null

        var email: String? = null

        var longitude: Double? = null

        var isSoftProfileCompleted: Boolean? = null

        var resume: String? = null

        var resumeFileName: String? = null

        var verificationSource: String? = null

        var address: String? = null

        var otherDetails: String? = null

        var stepsLeft: Int? = null

        var otherLanguages: List<Any?>? = null

        var currentSalary: Int? = null

        var profilePicture: String? = null

        var questionAnswer: List<QuestionAnswer>? = null

        var profileUpdateTime: String? = null

        var salaryText: String? = null

        var isFresher: Boolean? = null

        // Declared as a list of untyped values, matching the shared Any-list adapter.
        var otherJobRoles: List<Any?>? = null

        var localityId: String? = null

        var schoolSubject: String? = null

        var userId: Int? = null

        var phone: String? = null

        var workExp: List<Any?>? = null

        var name: String? = null

        var isWhatsappEnabled: Boolean? = null

        // Filled from the JSON key "total_experience".
        var totalExp: String? = null

        var age: Int? = null

        var screeningFeedbackGiven: Boolean? = null

        var assessment: List<String>? = null

        var iconType: String? = null

        var cityId: String? = null

        var lastActive: String? = null

        // All 32 bits start set, one per field at indexes 0 through 31; each field read clears its
        // bit, so any bit still set at the end marks a field that was absent.
        var mask0 = -0x1
        // Covers indexes 32 through 47 in its low 16 bits; the upper 16 bits have no field and
        // stay set.
        var mask1 = -0x1

        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index, or -1
            // when the key is not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both skip calls are needed: the name is dropped first and then its value,
                    // including any nested object or array, so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present key clears its bit even when its value is JSON null, so an
                    // explicit null reaches the constructor as null instead of falling back to the
                    // default.
                    skillsText = nullableStringAdapter.fromJson(reader)
                    // inv() gives a mask with only this field's bit off; for index 0, 0x1.inv() is
                    // 0xFFFFFFFE, and the and clears bit 0 while leaving the rest alone.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    designation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    salary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    categoryExperience = nullableListOfCategoryExperienceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    experience = nullableListOfExperienceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    distance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    schoolMedium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    highestQualification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    jobRoles = nullableListOfJobRolesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    // The JSON key at index 12 is "languages", and its value is read as a single
                    // string.
                    language = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    fluencyEnglish = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    skills = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    profileCompleteness = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> {
                    expText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }

                17 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }

                18 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }

                19 -> {
                    isSoftProfileCompleted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }

                20 -> {
                    resume = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }

                21 -> {
                    resumeFileName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }

                22 -> {
                    verificationSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }

                23 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }

                24 -> {
                    otherDetails = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }

                25 -> {
                    stepsLeft = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }

                26 -> {
                    otherLanguages = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }

                27 -> {
                    currentSalary = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }

                28 -> {
                    profilePicture = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }

                29 -> {
                    questionAnswer = nullableListOfQuestionAnswerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }

                30 -> {
                    profileUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000000.inv()
                }

                31 -> {
                    salaryText = nullableStringAdapter.fromJson(reader)
                    // 0x80000000 does not fit in a signed Int literal, so it is written as a Long
                    // and converted; toInt() gives the sign bit, and inv() then clears bit 31
                    // only.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }

                32 -> {
                    isFresher = nullableBooleanAdapter.fromJson(reader)
                    // From index 32 on, bits are counted again from zero in mask1: index 32 maps
                    // to 0x1, index 47 to 0x8000.
                    mask1 = mask1 and 0x1.inv()
                }

                33 -> {
                    otherJobRoles = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2.inv()
                }

                34 -> {
                    localityId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4.inv()
                }

                35 -> {
                    schoolSubject = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x8.inv()
                }

                36 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }

                37 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }

                38 -> {
                    workExp = nullableListOfNullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }

                39 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }

                40 -> {
                    isWhatsappEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }

                41 -> {
                    totalExp = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }

                42 -> {
                    age = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and 0x400.inv()
                }

                43 -> {
                    screeningFeedbackGiven = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x800.inv()
                }

                44 -> {
                    assessment = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x1000.inv()
                }

                45 -> {
                    iconType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x2000.inv()
                }

                46 -> {
                    cityId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }

                47 -> {
                    lastActive = nullableStringAdapter.fromJson(reader)
                    // Index 47 is the last field and clears bit 15, the highest bit mask1 uses.
                    mask1 = mask1 and 0x8000.inv()
                }

            }
        }
        // Consumes the closing brace; it throws if the object is not properly closed.
        reader.endObject()

        // Takes the direct path only when every field was present. With all 32 keys seen, mask0 is
        // 0; with all 16 later keys seen, mask1 is 0xFFFF0000 because its unused upper half stays
        // set. If only "name" (bit 0x80 of mask1) is missing, mask1 is 0xFFFF0080 and the
        // reflective branch runs.
        if (mask0 == 0 && mask1 == 0xFFFF0000.toInt()) {
            // Arguments go in the constructor's declared order, which this call depends on; a swap
            // of two fields of the same type would compile but assign values to the wrong
            // properties.
            return ApplicantProfile(
                skillsText,
                designation,
                salary,
                categoryExperience,
                experience,
                distance,
                gender,
                latitude,
                schoolMedium,
                highestQualification,
                createdAt,
                jobRoles,
                language,
                fluencyEnglish,
                skills,
                profileCompleteness,
                expText,
                email,
                longitude,
                isSoftProfileCompleted,
                resume,
                resumeFileName,
                verificationSource,
                address,
                otherDetails,
                stepsLeft,
                otherLanguages,
                currentSalary,
                profilePicture,
                questionAnswer,
                profileUpdateTime,
                salaryText,
                isFresher,
                otherJobRoles,
                localityId,
                schoolSubject,
                userId,
                phone,
                workExp,
                name,
                isWhatsappEnabled,
                totalExp,
                age,
                screeningFeedbackGiven,
                assessment,
                iconType,
                cityId,
                lastActive
            )
        } else {
            // Needed because the Constructor obtained by reflection carries no checked generic
            // type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApplicantProfile> = this.constructorRef ?: run {
                // Looks up the Kotlin default-argument constructor: the 48 property types in
                // declared order, two primitive int masks (one per 32 parameters) and a marker
                // type last. If the class's parameter list changes, this lookup throws
                // NoSuchMethodException at the first partial read.
                val constructor = ApplicantProfile::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        List::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                // Stores the constructor so later reads with missing fields skip the reflective
                // lookup.
                this.constructorRef = constructor
                constructor
            }
            // The constructor uses a declared default for each parameter whose mask bit is still
            // set and the passed value for every other one. The final null fills the marker slot.
            // Exceptions thrown inside the constructor reach the caller wrapped by reflection.
            return localConstructor.newInstance(
                skillsText,
                designation,
                salary,
                categoryExperience,
                experience,
                distance,
                gender,
                latitude,
                schoolMedium,
                highestQualification,
                createdAt,
                jobRoles,
                language,
                fluencyEnglish,
                skills,
                profileCompleteness,
                expText,
                email,
                longitude,
                isSoftProfileCompleted,
                resume,
                resumeFileName,
                verificationSource,
                address,
                otherDetails,
                stepsLeft,
                otherLanguages,
                currentSalary,
                profilePicture,
                questionAnswer,
                profileUpdateTime,
                salaryText,
                isFresher,
                otherJobRoles,
                localityId,
                schoolSubject,
                userId,
                phone,
                workExp,
                name,
                isWhatsappEnabled,
                totalExp,
                age,
                screeningFeedbackGiven,
                assessment,
                iconType,
                cityId,
                lastActive,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes all fields every time, in the same order and under the same names as the options
     * table, so output read back through fromJson sets every mask bit to zero and takes the direct
     * constructor path.
     */
    override fun toJson(writer: JsonWriter, value: ApplicantProfile?) {
        // A null profile is refused because this adapter writes only objects; wrapping it with
        // nullSafe() turns a null into a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A null property passes through its delegate as a null value; under Moshi's default
        // writer setting, which does not serialize nulls, that key is left out of the output
        // entirely.
        writer.beginObject()
        writer.name("skills_text")
        nullableStringAdapter.toJson(writer, value.skillsText)
        writer.name("designation")
        nullableStringAdapter.toJson(writer, value.designation)
        writer.name("salary")
        nullableStringAdapter.toJson(writer, value.salary)
        writer.name("category_experience")
        nullableListOfCategoryExperienceAdapter.toJson(writer, value.categoryExperience)
        writer.name("experience")
        nullableListOfExperienceAdapter.toJson(writer, value.experience)
        writer.name("distance")
        nullableStringAdapter.toJson(writer, value.distance)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("school_medium")
        nullableStringAdapter.toJson(writer, value.schoolMedium)
        writer.name("highest_qualification")
        nullableStringAdapter.toJson(writer, value.highestQualification)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("job_roles")
        nullableListOfJobRolesAdapter.toJson(writer, value.jobRoles)
        // The property language is written under "languages", the same key fromJson reads it from.
        writer.name("languages")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("fluency_english")
        nullableStringAdapter.toJson(writer, value.fluencyEnglish)
        writer.name("skills")
        nullableStringAdapter.toJson(writer, value.skills)
        writer.name("profile_completeness")
        nullableIntAdapter.toJson(writer, value.profileCompleteness)
        writer.name("exp_text")
        nullableStringAdapter.toJson(writer, value.expText)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("is_soft_profile_completed")
        nullableBooleanAdapter.toJson(writer, value.isSoftProfileCompleted)
        writer.name("resume")
        nullableStringAdapter.toJson(writer, value.resume)
        writer.name("resume_file_name")
        nullableStringAdapter.toJson(writer, value.resumeFileName)
        writer.name("verification_source")
        nullableStringAdapter.toJson(writer, value.verificationSource)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("other_details")
        nullableStringAdapter.toJson(writer, value.otherDetails)
        writer.name("steps_left")
        nullableIntAdapter.toJson(writer, value.stepsLeft)
        writer.name("other_languages")
        // Entries are written back in whatever generic form they were read, so numbers read as
        // Double are written as Double.
        nullableListOfNullableAnyAdapter.toJson(writer, value.otherLanguages)
        writer.name("current_salary")
        nullableIntAdapter.toJson(writer, value.currentSalary)
        writer.name("profile_picture")
        nullableStringAdapter.toJson(writer, value.profilePicture)
        writer.name("question_answer")
        nullableListOfQuestionAnswerAdapter.toJson(writer, value.questionAnswer)
        writer.name("profile_update_time")
        nullableStringAdapter.toJson(writer, value.profileUpdateTime)
        writer.name("salary_text")
        nullableStringAdapter.toJson(writer, value.salaryText)
        writer.name("is_fresher")
        nullableBooleanAdapter.toJson(writer, value.isFresher)
        writer.name("other_job_roles")
        nullableListOfNullableAnyAdapter.toJson(writer, value.otherJobRoles)
        writer.name("locality_id")
        nullableStringAdapter.toJson(writer, value.localityId)
        writer.name("school_subject")
        nullableStringAdapter.toJson(writer, value.schoolSubject)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.userId)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("work_exp")
        nullableListOfNullableAnyAdapter.toJson(writer, value.workExp)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("is_whatsapp_enabled")
        nullableBooleanAdapter.toJson(writer, value.isWhatsappEnabled)
        // Written as "total_experience" to match the name read at index 41.
        writer.name("total_experience")
        nullableStringAdapter.toJson(writer, value.totalExp)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.name("screening_feedback_given")
        nullableBooleanAdapter.toJson(writer, value.screeningFeedbackGiven)
        writer.name("assessment")
        nullableListOfStringAdapter.toJson(writer, value.assessment)
        writer.name("icon_type")
        nullableStringAdapter.toJson(writer, value.iconType)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value.cityId)
        writer.name("last_active")
        nullableStringAdapter.toJson(writer, value.lastActive)
        // Closes the object; each name above must be followed by exactly one value for the writer
        // to accept this call.
        writer.endObject()
    }


}
