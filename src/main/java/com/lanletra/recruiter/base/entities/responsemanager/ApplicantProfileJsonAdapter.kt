/*
 * Converts between a JSON object and an ApplicantProfile, using 36 wire keys and five field
 * adapters that Moshi supplies when the adapter is built. fromJson reads keys in any order, keeps
 * each value in a local and clears that key's bit in one of two masks. Once the object closes, the
 * masks decide whether the constructor is called directly or through a defaults constructor found
 * by reflection and cached in constructorRef. toJson writes all 36 keys back in options order. The
 * options order, the mask bits, the reflective parameter list and toJson must all change together.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class ApplicantProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantProfile>() {
    /**
     * A key's position in this list is the index selectName returns: 0 is industries and 35 is
     * is_database_unlock. The when branches in fromJson rely on these positions, so inserting a
     * key in the middle shifts every later branch and mask bit. Indices 0 to 31 use bits of mask0,
     * and 32 to 35 use bits 0 to 3 of mask1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("industries", "address",
            "gender", "languages", "profile_picture", "experience", "resume_url", "salary_text",
            "skills", "qualification", "full_name", "user_id", "phone", "assetsV2", "documents",
            "last_active", "address_f", "experience_f", "skills_f", "skills_arr_f",
            "salary_text_f", "assetsV2_f", "documents_f", "qualification_f", "last_seen",
            "audio_id", "audio_duration", "audio_url", "landing_url",
            "is_whatsapp_enabled_for_recruiter", "recruiter_call_feedback_submitted",
            "is_skilled_user", "pae_answers", "is_js_unlocked_other_job", "is_unlocked",
            "is_database_unlock")

    /**
     * Shared by every String-typed field, not only industries.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "industries")

    /**
     * Reads experience and experience_f. skillsArrFormattedAdapter has the same List<String> type
     * but is a separate lookup, used for skills_arr_f and pae_answers.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "experience")

    /**
     * Uses the boxed Int type, so a JSON null gives null instead of failing. Shared by user_id,
     * audio_id, audio_duration and is_skilled_user.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "userId")

    private val skillsArrFormattedAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "skillsArrFormatted")

    /**
     * Boxed Boolean, shared by the five true/false keys; is_skilled_user is not one of them and
     * goes through integerAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isWhatsappEnabledForRecruiter")

    @Volatile
    private var constructorRef: Constructor<ApplicantProfile>? = null

    /**
     * The capacity 38 is the exact length of "GeneratedJsonAdapter(ApplicantProfile)": 21 + 16 + 1
     * characters.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApplicantProfile").append(')') }

    /**
     * Expects the reader to be at the start of an object and leaves it just past the matching end.
     * If a key repeats, it is read again and the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ApplicantProfile {
        var industries: String? = null
        var address: String? = null
        var gender: String? = null
        var languages: String? = null
        var profilePicture: String? = null
        var experience: List<String>? = null
        var resumeUrl: String? = null
        var salaryText: String? = null
        var skills: String? = null
        var qualification: String? = null
        var fullName: String? = null
        var userId: Int? = null
        var phone: String? = null
        var assets: String? = null
        var documents: String? = null
        var lastActive: String? = null
        var addressFormatted: String? = null
        var experienceFormatted: List<String>? = null
        var skillsFormatted: String? = null
        var skillsArrFormatted: List<String>? = null
        var salaryFormatted: String? = null
        var assetsFormatted: String? = null
        var documentsFormatted: String? = null
        var qualificationFormatted: String? = null
        var lastSeen: String? = null
        var audioId: Int? = null
        var audioDuration: Int? = null
        var audioUrl: String? = null
        var landingUrl: String? = null
        var isWhatsappEnabledForRecruiter: Boolean? = null
        var recruiterCallFeedbackSubmitted: Boolean? = null
        var isSkilledCandidate: Int? = null
        var paeAnswers: List<String>? = null
        var isJsUnlockedOtherJob: Boolean? = null
        var isUnlocked: Boolean? = null
        var isDatabaseUnlock: Boolean? = null
        // -1 has all 32 bits set. A key that is present clears its bit even when its value is JSON
        // null, while an absent key leaves its bit set. This is what lets an explicit null and a
        // missing key end differently in the defaults branch.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against options and returns its index, or -1 if the key is not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its whole value, including nested
                    // objects or arrays, so extra fields in the input do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    industries = stringAdapter.fromJson(reader)
                    // (1 shl 0).inv() is all ones except bit 0, so the and clears only that bit;
                    // each branch below repeats the pattern with the bit equal to its index.
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    languages = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    profilePicture = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    experience = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    resumeUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    salaryText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    skills = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    qualification = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    fullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    userId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    assets = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    documents = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    lastActive = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    addressFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    experienceFormatted = stringListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    skillsFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    skillsArrFormatted = skillsArrFormattedAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    salaryFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    assetsFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    documentsFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    qualificationFormatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    lastSeen = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                25 -> {
                    audioId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    audioDuration = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    audioUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    landingUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }

                29 -> {
                    isWhatsappEnabledForRecruiter = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }

                30 -> {
                    recruiterCallFeedbackSubmitted = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }

                // Index 31 uses the sign bit of mask0: 1 shl 31 is Int.MIN_VALUE, and clearing it
                // is what lets mask0 reach exactly 0 once keys 0 to 31 have all been seen. The
                // value of is_skilled_user is read as an Int.
                31 -> {
                    isSkilledCandidate = integerAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }

                // mask0 has no bits left, so keys 32 to 35 start again at bit 0 of mask1.
                32 -> {
                    paeAnswers = skillsArrFormattedAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    isJsUnlockedOtherJob = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    isUnlocked = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    isDatabaseUnlock = booleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
            }
        }
        // The masks can only be judged after the whole object has been read, because keys may
        // arrive in any order.
        reader.endObject()
        // The direct path runs only when all 36 keys appeared. mask0 is 0 when bits 0 to 31 are
        // all cleared, and mask1 is -16 when exactly its bits 0 to 3 are cleared (-1 with the low
        // four bits off is ...11110000). Example: a body missing only phone (index 12) leaves
        // mask0 at 4096, so control goes to the reflective branch.
        if (mask0 == 0 && mask1 == -16) {
            return ApplicantProfile(
                industries = industries,
                address = address,
                gender = gender,
                languages = languages,
                profilePicture = profilePicture,
                experience = experience,
                resumeUrl = resumeUrl,
                salaryText = salaryText,
                skills = skills,
                qualification = qualification,
                fullName = fullName,
                userId = userId,
                phone = phone,
                assets = assets,
                documents = documents,
                lastActive = lastActive,
                addressFormatted = addressFormatted,
                experienceFormatted = experienceFormatted,
                skillsFormatted = skillsFormatted,
                skillsArrFormatted = skillsArrFormatted,
                salaryFormatted = salaryFormatted,
                assetsFormatted = assetsFormatted,
                documentsFormatted = documentsFormatted,
                qualificationFormatted = qualificationFormatted,
                lastSeen = lastSeen,
                audioId = audioId,
                audioDuration = audioDuration,
                audioUrl = audioUrl,
                landingUrl = landingUrl,
                isWhatsappEnabledForRecruiter = isWhatsappEnabledForRecruiter,
                recruiterCallFeedbackSubmitted = recruiterCallFeedbackSubmitted,
                isSkilledCandidate = isSkilledCandidate,
                paeAnswers = paeAnswers,
                isJsUnlockedOtherJob = isJsUnlockedOtherJob,
                isUnlocked = isUnlocked,
                isDatabaseUnlock = isDatabaseUnlock
            )
        } else {
            // The class list must match ApplicantProfile's 36 constructor parameters in
            // declaration order, with Integer and Boolean boxed. Two primitive int mask slots and
            // the marker type follow, since 36 parameters need two 32-bit masks. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException. The first lookup is stored
            // through also, and later calls reuse it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    ApplicantProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes every local in order, then both masks and a null marker. For each parameter
            // whose bit is still set, the constructor ignores the passed null and uses
            // ApplicantProfile's declared default. Example: without phone, bit 12 of mask0 stays
            // set, so phone takes its default. Every key that was present keeps its parsed value,
            // even one sent as null.
            return localConstructor.newInstance(
                industries, // industries: String?
                address,    // address: String?
                gender,     // gender: String?
                languages,  // languages: String?
                profilePicture, // profile_picture: String?
                experience, // experience: List<String>?
                resumeUrl,  // resume_url: String?
                salaryText, // salary_text: String?
                skills,     // skills: String?
                qualification, // qualification: String?
                fullName,   // full_name: String?
                userId,     // user_id: Int?
                phone,      // phone: String?
                assets,     // assetsV2: String?
                documents,  // documents: String?
                lastActive, // last_active: String?
                addressFormatted, // address_f: String?
                experienceFormatted, // experience_f: List<String>?
                skillsFormatted, // skills_f: String?
                skillsArrFormatted, // skills_arr_f: List<String>?
                salaryFormatted, // salary_text_f: String?
                assetsFormatted, // assetsV2_f: String?
                documentsFormatted, // documents_f: String?
                qualificationFormatted, // qualification_f: String?
                lastSeen, // last_seen: String?
                audioId, // audio_id: Int?
                audioDuration, // audio_duration: Int?
                audioUrl, // audio_url: String?
                landingUrl, // landing_url: String?
                isWhatsappEnabledForRecruiter, // isWhatsappEnabledForRecruiter: Boolean?
                recruiterCallFeedbackSubmitted, // recruiterCallFeedbackSubmitted: Boolean?
                isSkilledCandidate, // isSkilledCandidate: Int?
                paeAnswers, // paeAnswers: List<String>?
                isJsUnlockedOtherJob, // isJsUnlockedOtherJob: Boolean?
                isUnlocked, // isUnlocked: Boolean?
                isDatabaseUnlock, // isDatabaseUnlock: Boolean?
                mask0, // mask0
                mask1, // mask1
                null// DefaultConstructorMarker
            )
        }
    }

    /**
     * Only the profile itself must be non-null; null properties inside it are handed to their
     * field adapters like any other value.
     */
    override fun toJson(writer: JsonWriter, `value_`: ApplicantProfile?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written unconditionally and in options order. Whether entries with null
        // values appear in the output depends on the field adapters and the writer's null
        // settings.
        writer.beginObject()
        writer.name("industries")
        stringAdapter.toJson(writer, `value_`.industries)
        writer.name("address")
        stringAdapter.toJson(writer, `value_`.address)
        writer.name("gender")
        stringAdapter.toJson(writer, `value_`.gender)
        writer.name("languages")
        stringAdapter.toJson(writer, `value_`.languages)
        writer.name("profile_picture")
        stringAdapter.toJson(writer, `value_`.profilePicture)
        writer.name("experience")
        stringListAdapter.toJson(writer, `value_`.experience)
        writer.name("resume_url")
        stringAdapter.toJson(writer, `value_`.resumeUrl)
        writer.name("salary_text")
        stringAdapter.toJson(writer, `value_`.salaryText)
        writer.name("skills")
        stringAdapter.toJson(writer, `value_`.skills)
        writer.name("qualification")
        stringAdapter.toJson(writer, `value_`.qualification)
        writer.name("full_name")
        stringAdapter.toJson(writer, `value_`.fullName)
        writer.name("user_id")
        integerAdapter.toJson(writer, `value_`.userId)
        writer.name("phone")
        stringAdapter.toJson(writer, `value_`.phone)
        // The property is assets but the wire key is assetsV2, matching options index 13;
        // assetsFormatted below is likewise written as assetsV2_f.
        writer.name("assetsV2")
        stringAdapter.toJson(writer, `value_`.assets)
        writer.name("documents")
        stringAdapter.toJson(writer, `value_`.documents)
        writer.name("last_active")
        stringAdapter.toJson(writer, `value_`.lastActive)
        writer.name("address_f")
        stringAdapter.toJson(writer, `value_`.addressFormatted)
        writer.name("experience_f")
        stringListAdapter.toJson(writer, `value_`.experienceFormatted)
        writer.name("skills_f")
        stringAdapter.toJson(writer, `value_`.skillsFormatted)
        writer.name("skills_arr_f")
        skillsArrFormattedAdapter.toJson(writer, `value_`.skillsArrFormatted)
        writer.name("salary_text_f")
        stringAdapter.toJson(writer, `value_`.salaryFormatted)
        writer.name("assetsV2_f")
        stringAdapter.toJson(writer, `value_`.assetsFormatted)
        writer.name("documents_f")
        stringAdapter.toJson(writer, `value_`.documentsFormatted)
        writer.name("qualification_f")
        stringAdapter.toJson(writer, `value_`.qualificationFormatted)
        writer.name("last_seen")
        stringAdapter.toJson(writer, `value_`.lastSeen)
        writer.name("audio_id")
        integerAdapter.toJson(writer, `value_`.audioId)
        writer.name("audio_duration")
        integerAdapter.toJson(writer, `value_`.audioDuration)
        writer.name("audio_url")
        stringAdapter.toJson(writer, `value_`.audioUrl)
        writer.name("landing_url")
        stringAdapter.toJson(writer, `value_`.landingUrl)
        writer.name("is_whatsapp_enabled_for_recruiter")
        booleanAdapter.toJson(writer, `value_`.isWhatsappEnabledForRecruiter)
        writer.name("recruiter_call_feedback_submitted")
        booleanAdapter.toJson(writer, `value_`.recruiterCallFeedbackSubmitted)
        // Written with integerAdapter, the same Int type that fromJson reads from this key.
        writer.name("is_skilled_user")
        integerAdapter.toJson(writer, `value_`.isSkilledCandidate)
        writer.name("pae_answers")
        skillsArrFormattedAdapter.toJson(writer, `value_`.paeAnswers)
        writer.name("is_js_unlocked_other_job")
        booleanAdapter.toJson(writer, `value_`.isJsUnlockedOtherJob)
        writer.name("is_unlocked")
        booleanAdapter.toJson(writer, `value_`.isUnlocked)
        writer.name("is_database_unlock")
        booleanAdapter.toJson(writer, `value_`.isDatabaseUnlock)
        writer.endObject()
    }
}
