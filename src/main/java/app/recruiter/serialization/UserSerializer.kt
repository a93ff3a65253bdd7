/*
 * Converts User to and from any kotlinx.serialization format as a structure of 68 named elements.
 * The descriptor, the childSerializers array, the when branches of deserialize and the index
 * arguments of serialize all use one numbering, so an element that is reordered or inserted must
 * change in all four places. deserialize collects values into locals and records each index it
 * sees in three Int bit masks, then builds User in one constructor call. serialize always writes
 * recruiterId and writes any other element only if the format wants defaults or the value differs
 * from its default. The file-level suppressions and opt-ins allow the internal kotlinx types and
 * the unchecked List casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.recruiter.serialization

import com.lanletra.recruiter.base.entities.Company
import com.lanletra.recruiter.base.entities.CompanyNameChangedObject
import com.lanletra.recruiter.base.entities.JobCounts
import com.lanletra.recruiter.base.entities.PendingRequest
import com.lanletra.recruiter.base.entities.RecentRecruiterRequest
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.verification.BannerData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import serializers.verification.BannerDataSerializer

/**
 * Keeps no state between calls. All working values live in locals of deserialize and serialize, so
 * this single instance serves every User value; the only field is the descriptor, which is built
 * once.
 */
object UserSerializer : GeneratedSerializer<User> {
    /**
     * Built when the object is initialised. Passing this lets the descriptor take its element
     * descriptors from childSerializers, so position n in that array must describe element n here.
     * 68 is the element count and must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.User", this, 68).apply {
            // Index 0 is the only element added with isOptional false, which is what
            // descriptor.isElementOptional(0) reports. serialize matches this by writing
            // recruiterId with no default check.
            addElement("recruiterId", false)
            // The second argument is isOptional. true marks an element that may be missing from
            // input and that serialize may leave out while it holds its default.
            addElement("isSoftProfileCompleted", true)
            addElement("verificationSource", true)
            addElement("address", true)
            // companyId at index 4 is a Long, while totalJobCount and totalCloseJobs at 5 and 6
            // are Ints. childSerializers, deserialize and serialize must all use the same type at
            // each index.
            addElement("companyId", true)
            addElement("totalJobCount", true)
            addElement("totalCloseJobs", true)
            addElement("imageUrl", true)
            addElement("lastName", true)
            // latitude and longitude sit at 9 and 11 with profileUpdateTime between them, and all
            // three lists repeat that order. Swapping two names here without changing the other
            // lists would decode one field into another.
            addElement("latitude", true)
            addElement("profileUpdateTime", true)
            addElement("longitude", true)
            addElement("updatedAt", true)
            addElement("localityId", true)
            addElement("phone", true)
            addElement("whatsappContact", true)
            // Element 16 is a nested object handled by CompanySerializer. Its own fields are
            // described by that serializer, not by this descriptor.
            addElement("company", true)
            addElement("designation", true)
            addElement("gender", true)
            addElement("firstName", true)
            addElement("email", true)
            addElement("status", true)
            addElement("cityId", true)
            addElement("fullName", true)
            addElement("isWhatsappEnabled", true)
            addElement("lastLoginStamp", true)
            addElement("isVerifiedRecruiter", true)
            // Element 27 is optional but not nullable. Its entry in childSerializers has no
            // nullable wrapper, and serialize compares it with JobCounts(0, 0, 0, 0, 0) instead of
            // with null.
            addElement("jobsCounts", true)
            // Element 28 is the only one whose serializer comes from User.childSerializers instead
            // of being named in this file. Slot 28 of that array is read in childSerializers,
            // deserialize and serialize alike.
            addElement("hiringIn", true)
            addElement("isEmailVerified", true)
            addElement("showNpsNudge", true)
            addElement("showJobFairBanner", true)
            // Element 32 is the first whose presence bit lives in bitMask1 (32 - 32 = 0) instead
            // of bitMask0. Its value also decides the default label that serialize uses for
            // element 67.
            addElement("isConsultant", true)
            addElement("areSkillsOptional", true)
            addElement("isOtherCompanyDocReq", true)
            addElement("recruiterEmailExperiment", true)
            addElement("contactDetailsCompleted", true)
            // Element 37 is a non-nullable String. serialize treats "CFlow" as its default, and
            // decoding reads it with decodeStringElement, not through a nullable wrapper.
            addElement("documentAB", true)
            // Element 38 uses BannerDataSerializer, imported from the serializers.verification
            // package, unlike the other nested types, whose serializers are referenced without an
            // import here.
            addElement("bannerData", true)
            addElement("firstJobPostDate", true)
            addElement("shownMonthlyJobPostBanner", true)
            addElement("currentDate", true)
            addElement("moderatorContact", true)
            addElement("formattedModeratorContact", true)
            addElement("recruiterOnboardingVariant", true)
            addElement("abConsultantQuestions", true)
            addElement("companyNameChangedString", true)
            addElement("denialReason", true)
            addElement("recruiterOnboardedDate", true)
            addElement("educateAboutCredit", true)
            addElement("userType", true)
            addElement("userCohort", true)
            addElement("shownGTMBanner", true)
            // Element 53 is the nested RecentRecruiterRequest, decoded and encoded as nullable
            // through RecentRecruiterRequestSerializer.
            addElement("recentRecruiterRequest", true)
            addElement("showOnboardingTeamsCompanyPopup", true)
            addElement("showOnboardingTeamsDocumentPopup", true)
            addElement("organisationId", true)
            addElement("allowTeamExit", true)
            addElement("partOfTeams", true)
            addElement("pendingRequest", true)
            // Elements 60, 61 and 65 are plain Booleans. serialize treats true as the default of
            // 60 and false as the default of 61 and 65.
            addElement("isPartOfNewSystem", true)
            addElement("isNewUser", true)
            addElement("createdAt", true)
            addElement("accountCreatedTimeAgo", true)
            // Element 64 is the first tracked in bitMask2, at bit 64 - 64 = 0. The last element,
            // 67, uses bit 3.
            addElement("joinedTimeAgo", true)
            addElement("isCompanyNameChanged", true)
            addElement("companyNameChangedObject", true)
            // The serial name is companyLabel. deserialize passes the decoded value to the
            // companyLabel parameter, while serialize writes this index from value.entityType and
            // tests it against a default that depends on isConsultant.
            addElement("companyLabel", true)
        }

    /**
     * Returns one serializer per element, in descriptor order. The descriptor derives its element
     * descriptors from this array, so the nullability here must agree with how deserialize and
     * serialize treat each index. Non-null entries sit at indices 0, 1, 27, 37, 60, 61, 65 and 67.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 28 is read from this array. It supplies User's own serializer for the hiringIn
        // list, so this file does not build a list serializer itself.
        val userChildSerializers = User.childSerializers
        // Position in this array literal is the element index. For example, entry 16 is
        // CompanySerializer.nullable for company, and entry 28 is the wrapped list serializer for
        // hiringIn.
        return arrayOf(
            StringSerializer,
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            CompanySerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            JobCountsSerializer,
            (userChildSerializers[28] as KSerializer<List<*>>).nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer,
            BannerDataSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            RecentRecruiterRequestSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            PendingRequestSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            CompanyNameChangedObjectSerializer.nullable,
            StringSerializer,
        )
    }

    /**
     * Reads one User from a structured decoder. Elements may arrive in any order and any optional
     * one may be missing. Each branch stores the value in a local and sets the matching presence
     * bit, and the loop ends only on DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): User {
        // Held in a local so that beginStructure, every element read and endStructure all receive
        // the same descriptor instance.
        val desc = descriptor
        // Opens the nested structure, paired with the endStructure call after the loop. Every
        // element read in between goes through composite, not through decoder.
        val composite = decoder.beginStructure(desc)
        // Fetched once per call and used only at index 28, where the hiringIn list is decoded.
        val loaders = User.childSerializers
        // Stays null if element 0 never arrives. Bit 0 of bitMask0 records whether it was read.
        var recruiterId: String? = null
        // Non-null Boolean locals like this one start at false. Once decoding ends, a decoded
        // false and a missing element look the same, and only the presence bit separates them.
        var isSoftProfileCompleted = false
        var verificationSource: String? = null
        var address: String? = null
        var companyId: Long? = null
        var totalJobCount: Int? = null
        var totalCloseJobs: Int? = null
        var imageUrl: String? = null
        var lastName: String? = null
        var latitude: Double? = null
        var profileUpdateTime: String? = null
        var longitude: Double? = null
        var updatedAt: String? = null
        var localityId: String? = null
        var phone: String? = null
        var whatsappContact: String? = null
        var company: Company? = null
        var designation: String? = null
        var gender: String? = null
        var firstName: String? = null
        var email: String? = null
        var status: String? = null
        var cityId: String? = null
        var fullName: String? = null
        var isWhatsappEnabled: Boolean? = null
        var lastLoginStamp: String? = null
        var isVerifiedRecruiter: Boolean? = null
        // Nullable here even though element 27 is not. null only means nothing has been read yet,
        // and that null is what the decoder receives as the previous value on the first read.
        var jobsCounts: JobCounts? = null
        // Star-projected because the list's element type is fixed by the serializer in
        // User.childSerializers, not by anything in this file.
        var hiringIn: List<*>? = null
        var isEmailVerified: Boolean? = null
        var showNpsNudge: Boolean? = null
        var showJobFairBanner: Boolean? = null
        var isConsultant: Boolean? = null
        var areSkillsOptional: Boolean? = null
        var isOtherCompanyDocReq: Boolean? = null
        var recruiterEmailExperiment: Boolean? = null
        var contactDetailsCompleted: Boolean? = null
        // Stays null when element 37 is absent, and bit 5 of bitMask1 is then clear, even though
        // serialize assumes "CFlow" for this element.
        var documentAB: String? = null
        var bannerData: BannerData? = null
        var firstJobPostDate: String? = null
        var shownMonthlyJobPostBanner: Boolean? = null
        var currentDate: Long? = null
        var moderatorContact: String? = null
        var formattedModeratorContact: String? = null
        var recruiterOnboardingVariant: String? = null
        var abConsultantQuestions: Boolean? = null
        var companyNameChangedString: String? = null
        var denialReason: String? = null
        var recruiterOnboardedDate: String? = null
        var educateAboutCredit: Boolean? = null
        var userType: String? = null
        var userCohort: String? = null
        var shownGTMBanner: Boolean? = null
        var recentRecruiterRequest: RecentRecruiterRequest? = null
        var showOnboardingTeamsCompanyPopup: Boolean? = null
        var showOnboardingTeamsDocumentPopup: Boolean? = null
        var organisationId: Long? = null
        var allowTeamExit: Boolean? = null
        var partOfTeams: String? = null
        var pendingRequest: PendingRequest? = null
        // Starts at false although serialize treats true as the default of element 60. An absent
        // element therefore leaves false here with bit 28 of bitMask1 clear, and only the mask
        // shows that difference to User.
        var isPartOfNewSystem = false
        var isNewUser = false
        var createdAt: String? = null
        var accountCreatedTimeAgo: String? = null
        var joinedTimeAgo: String? = null
        var isCompanyNameChanged = false
        var companyNameChangedObject: CompanyNameChangedObject? = null
        var companyLabel: String? = null
        // Presence masks. Element i sets bit i % 32 of mask i / 32, so elements 0 to 31 go to
        // bitMask0, 32 to 63 to bitMask1 and 64 to 67 to bitMask2. Example: element 59 is 59 - 32
        // = 27, so it sets bit 27 of bitMask1.
        var bitMask0 = 0
        var bitMask1 = 0
        var bitMask2 = 0
        // Runs until the decoder reports DECODE_DONE. An element repeated in the input runs its
        // branch again, replacing the local and setting a bit that is already set.
        while (true) {
            // The decoder chooses the order, and the returned index selects the branch. Any index
            // outside 0 to 67, including CompositeDecoder.UNKNOWN_NAME, falls to the else branch
            // and throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(desc)) {
                // An unlabelled break inside when leaves the enclosing while loop, so control goes
                // on to endStructure.
                CompositeDecoder.DECODE_DONE -> break
                // Required String, read directly with decodeStringElement and no nullable wrapper.
                0 -> {
                    recruiterId = composite.decodeStringElement(desc, 0)
                    // 1 shl 0 is 1, so bit 0 of bitMask0 marks recruiterId as seen.
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    // Plain Boolean read. A missing element keeps the initial false and leaves bit
                    // 1 clear.
                    isSoftProfileCompleted = composite.decodeBooleanElement(desc, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    // The current local is passed as the previous value, which is null on a first
                    // occurrence. An explicit null in the input stores null but still sets bit 2,
                    // so a key present with null differs from an absent key.
                    verificationSource =
                        composite.decodeNullableSerializableElement(desc, 2, StringSerializer, verificationSource)
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                3 -> {
                    address = composite.decodeNullableSerializableElement(desc, 3, StringSerializer, address)
                    bitMask0 = bitMask0 or (1 shl 3)
                }

                4 -> {
                    // Read through LongSerializer, so the input must hold a number in the Long
                    // range for this element.
                    companyId = composite.decodeNullableSerializableElement(desc, 4, LongSerializer, companyId)
                    bitMask0 = bitMask0 or (1 shl 4)
                }

                5 -> {
                    totalJobCount = composite.decodeNullableSerializableElement(desc, 5, IntSerializer, totalJobCount)
                    bitMask0 = bitMask0 or (1 shl 5)
                }

                6 -> {
                    totalCloseJobs =
                        composite.decodeNullableSerializableElement(desc, 6, IntSerializer, totalCloseJobs)
                    bitMask0 = bitMask0 or (1 shl 6)
                }

                7 -> {
                    imageUrl = composite.decodeNullableSerializableElement(desc, 7, StringSerializer, imageUrl)
                    bitMask0 = bitMask0 or (1 shl 7)
                }

                8 -> {
                    lastName = composite.decodeNullableSerializableElement(desc, 8, StringSerializer, lastName)
                    bitMask0 = bitMask0 or (1 shl 8)
                }

                9 -> {
                    // Read as a Double, so whole-number input such as 12 arrives as 12.0 if the
                    // format accepts it for a Double.
                    latitude = composite.decodeNullableSerializableElement(desc, 9, DoubleSerializer, latitude)
                    bitMask0 = bitMask0 or (1 shl 9)
                }

                10 -> {
                    profileUpdateTime =
                        composite.decodeNullableSerializableElement(desc, 10, StringSerializer, profileUpdateTime)
                    bitMask0 = bitMask0 or (1 shl 10)
                }

                11 -> {
                    longitude = composite.decodeNullableSerializableElement(desc, 11, DoubleSerializer, longitude)
                    bitMask0 = bitMask0 or (1 shl 11)
                }

                12 -> {
                    updatedAt = composite.decodeNullableSerializableElement(desc, 12, StringSerializer, updatedAt)
                    bitMask0 = bitMask0 or (1 shl 12)
                }

                13 -> {
                    localityId = composite.decodeNullableSerializableElement(desc, 13, StringSerializer, localityId)
                    bitMask0 = bitMask0 or (1 shl 13)
                }

                14 -> {
                    phone = composite.decodeNullableSerializableElement(desc, 14, StringSerializer, phone)
                    bitMask0 = bitMask0 or (1 shl 14)
                }

                15 -> {
                    whatsappContact =
                        composite.decodeNullableSerializableElement(desc, 15, StringSerializer, whatsappContact)
                    bitMask0 = bitMask0 or (1 shl 15)
                }

                16 -> {
                    // Nested object decoded by CompanySerializer. A null in the input stores null
                    // and still sets bit 16 of bitMask0.
                    company = composite.decodeNullableSerializableElement(desc, 16, CompanySerializer, company)
                    bitMask0 = bitMask0 or (1 shl 16)
                }

                17 -> {
                    designation = composite.decodeNullableSerializableElement(desc, 17, StringSerializer, designation)
                    bitMask0 = bitMask0 or (1 shl 17)
                }

                18 -> {
                    gender = composite.decodeNullableSerializableElement(desc, 18, StringSerializer, gender)
                    bitMask0 = bitMask0 or (1 shl 18)
                }

                19 -> {
                    firstName = composite.decodeNullableSerializableElement(desc, 19, StringSerializer, firstName)
                    bitMask0 = bitMask0 or (1 shl 19)
                }

                20 -> {
                    email = composite.decodeNullableSerializableElement(desc, 20, StringSerializer, email)
                    bitMask0 = bitMask0 or (1 shl 20)
                }

                21 -> {
                    status = composite.decodeNullableSerializableElement(desc, 21, StringSerializer, status)
                    bitMask0 = bitMask0 or (1 shl 21)
                }

                22 -> {
                    cityId = composite.decodeNullableSerializableElement(desc, 22, StringSerializer, cityId)
                    bitMask0 = bitMask0 or (1 shl 22)
                }

                23 -> {
                    fullName = composite.decodeNullableSerializableElement(desc, 23, StringSerializer, fullName)
                    bitMask0 = bitMask0 or (1 shl 23)
                }

                24 -> {
                    isWhatsappEnabled =
                        composite.decodeNullableSerializableElement(desc, 24, BooleanSerializer, isWhatsappEnabled)
                    bitMask0 = bitMask0 or (1 shl 24)
                }

                25 -> {
                    lastLoginStamp =
                        composite.decodeNullableSerializableElement(desc, 25, StringSerializer, lastLoginStamp)
                    bitMask0 = bitMask0 or (1 shl 25)
                }

                26 -> {
                    isVerifiedRecruiter =
                        composite.decodeNullableSerializableElement(desc, 26, BooleanSerializer, isVerifiedRecruiter)
                    bitMask0 = bitMask0 or (1 shl 26)
                }

                27 -> {
                    // Uses decodeSerializableElement without a nullable wrapper, matching the
                    // non-null entry 27 in childSerializers. The local is null only until this
                    // branch runs.
                    jobsCounts = composite.decodeSerializableElement(desc, 27, JobCountsSerializer, jobsCounts)
                    bitMask0 = bitMask0 or (1 shl 27)
                }

                28 -> {
                    // The serializer comes from slot 28 of User.childSerializers and is cast
                    // unchecked to KSerializer<List<*>>. The cast is covered by the UNCHECKED_CAST
                    // suppression, and a wrong slot would fail only when the list is used.
                    hiringIn = composite.decodeNullableSerializableElement(
                        desc,
                        28,
                        loaders[28] as KSerializer<List<*>>,
                        hiringIn
                    )
                    bitMask0 = bitMask0 or (1 shl 28)
                }

                29 -> {
                    isEmailVerified =
                        composite.decodeNullableSerializableElement(desc, 29, BooleanSerializer, isEmailVerified)
                    bitMask0 = bitMask0 or (1 shl 29)
                }

                30 -> {
                    showNpsNudge = composite.decodeNullableSerializableElement(desc, 30, BooleanSerializer, showNpsNudge)
                    bitMask0 = bitMask0 or (1 shl 30)
                }

                31 -> {
                    showJobFairBanner =
                        composite.decodeNullableSerializableElement(desc, 31, BooleanSerializer, showJobFairBanner)
                    // 1 shl 31 is Int.MIN_VALUE, the sign bit. The mask is only a set of bits, so
                    // a negative bitMask0 carries no other meaning.
                    bitMask0 = bitMask0 or (1 shl 31)
                }

                32 -> {
                    isConsultant = composite.decodeNullableSerializableElement(desc, 32, BooleanSerializer, isConsultant)
                    // Index 32 wraps to bit 0 of the second mask (32 - 32 = 0).
                    bitMask1 = bitMask1 or (1 shl 0)
                }

                33 -> {
                    areSkillsOptional =
                        composite.decodeNullableSerializableElement(desc, 33, BooleanSerializer, areSkillsOptional)
                    bitMask1 = bitMask1 or (1 shl 1)
                }

                34 -> {
                    isOtherCompanyDocReq =
                        composite.decodeNullableSerializableElement(desc, 34, BooleanSerializer, isOtherCompanyDocReq)
                    bitMask1 = bitMask1 or (1 shl 2)
                }

                35 -> {
                    recruiterEmailExperiment = composite.decodeNullableSerializableElement(
                        desc,
                        35,
                        BooleanSerializer,
                        recruiterEmailExperiment
                    )
                    bitMask1 = bitMask1 or (1 shl 3)
                }

                36 -> {
                    contactDetailsCompleted = composite.decodeNullableSerializableElement(
                        desc,
                        36,
                        BooleanSerializer,
                        contactDetailsCompleted
                    )
                    bitMask1 = bitMask1 or (1 shl 4)
                }

                37 -> {
                    // Non-null String read directly, unlike its nullable neighbours. It pairs with
                    // the encodeStringElement call at index 37 in serialize.
                    documentAB = composite.decodeStringElement(desc, 37)
                    bitMask1 = bitMask1 or (1 shl 5)
                }

                38 -> {
                    // Nested BannerData, decoded as nullable through BannerDataSerializer, with
                    // its presence on bit 6 of bitMask1 (38 - 32).
                    bannerData = composite.decodeNullableSerializableElement(desc, 38, BannerDataSerializer, bannerData)
                    bitMask1 = bitMask1 or (1 shl 6)
                }

                39 -> {
                    firstJobPostDate =
                        composite.decodeNullableSerializableElement(desc, 39, StringSerializer, firstJobPostDate)
                    bitMask1 = bitMask1 or (1 shl 7)
                }

                40 -> {
                    shownMonthlyJobPostBanner = composite.decodeNullableSerializableElement(
                        desc,
                        40,
                        BooleanSerializer,
                        shownMonthlyJobPostBanner
                    )
                    bitMask1 = bitMask1 or (1 shl 8)
                }

                41 -> {
                    // Long element at index 41, which is bit 9 of bitMask1 (41 - 32).
                    currentDate = composite.decodeNullableSerializableElement(desc, 41, LongSerializer, currentDate)
                    bitMask1 = bitMask1 or (1 shl 9)
                }

                42 -> {
                    moderatorContact =
                        composite.decodeNullableSerializableElement(desc, 42, StringSerializer, moderatorContact)
                    bitMask1 = bitMask1 or (1 shl 10)
                }

                43 -> {
                    formattedModeratorContact = composite.decodeNullableSerializableElement(
                        desc,
                        43,
                        StringSerializer,
                        formattedModeratorContact
                    )
                    bitMask1 = bitMask1 or (1 shl 11)
                }

                44 -> {
                    recruiterOnboardingVariant = composite.decodeNullableSerializableElement(
                        desc,
                        44,
                        StringSerializer,
                        recruiterOnboardingVariant
                    )
                    bitMask1 = bitMask1 or (1 shl 12)
                }

                45 -> {
                    abConsultantQuestions =
                        composite.decodeNullableSerializableElement(desc, 45, BooleanSerializer, abConsultantQuestions)
                    bitMask1 = bitMask1 or (1 shl 13)
                }

                46 -> {
                    companyNameChangedString = composite.decodeNullableSerializableElement(
                        desc,
                        46,
                        StringSerializer,
                        companyNameChangedString
                    )
                    bitMask1 = bitMask1 or (1 shl 14)
                }

                47 -> {
                    denialReason = composite.decodeNullableSerializableElement(desc, 47, StringSerializer, denialReason)
                    bitMask1 = bitMask1 or (1 shl 15)
                }

                48 -> {
                    recruiterOnboardedDate =
                        composite.decodeNullableSerializableElement(desc, 48, StringSerializer, recruiterOnboardedDate)
                    bitMask1 = bitMask1 or (1 shl 16)
                }

                49 -> {
                    educateAboutCredit =
                        composite.decodeNullableSerializableElement(desc, 49, BooleanSerializer, educateAboutCredit)
                    bitMask1 = bitMask1 or (1 shl 17)
                }

                50 -> {
                    userType = composite.decodeNullableSerializableElement(desc, 50, StringSerializer, userType)
                    bitMask1 = bitMask1 or (1 shl 18)
                }

                51 -> {
                    userCohort = composite.decodeNullableSerializableElement(desc, 51, StringSerializer, userCohort)
                    bitMask1 = bitMask1 or (1 shl 19)
                }

                52 -> {
                    shownGTMBanner =
                        composite.decodeNullableSerializableElement(desc, 52, BooleanSerializer, shownGTMBanner)
                    bitMask1 = bitMask1 or (1 shl 20)
                }

                53 -> {
                    recentRecruiterRequest = composite.decodeNullableSerializableElement(
                        desc,
                        53,
                        RecentRecruiterRequestSerializer,
                        recentRecruiterRequest
                    )
                    bitMask1 = bitMask1 or (1 shl 21)
                }

                54 -> {
                    showOnboardingTeamsCompanyPopup = composite.decodeNullableSerializableElement(
                        desc,
                        54,
                        BooleanSerializer,
                        showOnboardingTeamsCompanyPopup
                    )
                    bitMask1 = bitMask1 or (1 shl 22)
                }

                55 -> {
                    showOnboardingTeamsDocumentPopup = composite.decodeNullableSerializableElement(
                        desc,
                        55,
                        BooleanSerializer,
                        showOnboardingTeamsDocumentPopup
                    )
                    bitMask1 = bitMask1 or (1 shl 23)
                }

                56 -> {
                    organisationId =
                        composite.decodeNullableSerializableElement(desc, 56, LongSerializer, organisationId)
                    bitMask1 = bitMask1 or (1 shl 24)
                }

                57 -> {
                    allowTeamExit =
                        composite.decodeNullableSerializableElement(desc, 57, BooleanSerializer, allowTeamExit)
                    bitMask1 = bitMask1 or (1 shl 25)
                }

                58 -> {
                    partOfTeams = composite.decodeNullableSerializableElement(desc, 58, StringSerializer, partOfTeams)
                    bitMask1 = bitMask1 or (1 shl 26)
                }

                59 -> {
                    // Nested PendingRequest at index 59, which is bit 27 of bitMask1, as in the
                    // worked example on the masks.
                    pendingRequest =
                        composite.decodeNullableSerializableElement(desc, 59, PendingRequestSerializer, pendingRequest)
                    bitMask1 = bitMask1 or (1 shl 27)
                }

                60 -> {
                    // Plain Boolean. If the element is absent, the local stays false and bit 28 of
                    // bitMask1 stays clear.
                    isPartOfNewSystem = composite.decodeBooleanElement(desc, 60)
                    bitMask1 = bitMask1 or (1 shl 28)
                }

                61 -> {
                    isNewUser = composite.decodeBooleanElement(desc, 61)
                    bitMask1 = bitMask1 or (1 shl 29)
                }

                62 -> {
                    createdAt = composite.decodeNullableSerializableElement(desc, 62, StringSerializer, createdAt)
                    bitMask1 = bitMask1 or (1 shl 30)
                }

                63 -> {
                    accountCreatedTimeAgo =
                        composite.decodeNullableSerializableElement(desc, 63, StringSerializer, accountCreatedTimeAgo)
                    // Element 63 sets bit 31 of bitMask1, so a bitMask1 with all 32 elements
                    // present equals -1.
                    bitMask1 = bitMask1 or (1 shl 31)
                }

                64 -> {
                    joinedTimeAgo = composite.decodeNullableSerializableElement(desc, 64, StringSerializer, joinedTimeAgo)
                    // Index 64 moves to the third mask, at bit 0.
                    bitMask2 = bitMask2 or (1 shl 0)
                }

                65 -> {
                    // Plain Boolean like those at 60 and 61, tracked by bit 1 of bitMask2.
                    isCompanyNameChanged = composite.decodeBooleanElement(desc, 65)
                    bitMask2 = bitMask2 or (1 shl 1)
                }
                66 -> {
                    // Nested CompanyNameChangedObject, decoded as nullable, with bit 2 of
                    // bitMask2.
                    companyNameChangedObject = composite.decodeNullableSerializableElement(
                        desc,
                        66,
                        CompanyNameChangedObjectSerializer,
                        companyNameChangedObject
                    )
                    bitMask2 = bitMask2 or (1 shl 2)
                }
                67 -> {
                    // The last index, read with decodeStringElement into companyLabel. Its bit 3
                    // caps bitMask2 at 0b1111, which is 15.
                    companyLabel = composite.decodeStringElement(desc, 67)
                    bitMask2 = bitMask2 or (1 shl 3)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Called only after DECODE_DONE. User is built after this call, so an exception during
        // decoding means no User is constructed.
        composite.endStructure(desc)
        // The three masks go first, by position and ahead of every named value, so User receives
        // both the values and the record of which elements were present. Their order, bitMask0
        // then bitMask1 then bitMask2, must match the constructor's parameters.
        return User(
            bitMask0, bitMask1, bitMask2,
            recruiterId = recruiterId,
            isSoftProfileCompleted = isSoftProfileCompleted,
            verificationSource = verificationSource,
            address = address,
            companyId = companyId,
            totalJobCount = totalJobCount,
            totalCloseJobs = totalCloseJobs,
            imageUrl = imageUrl,
            lastName = lastName,
            latitude = latitude,
            profileUpdateTime = profileUpdateTime,
            longitude = longitude,
            updatedAt = updatedAt,
            localityId = localityId,
            phone = phone,
            whatsappContact = whatsappContact,
            company = company,
            designation = designation,
            gender = gender,
            firstName = firstName,
            email = email,
            status = status,
            cityId = cityId,
            fullName = fullName,
            isWhatsappEnabled = isWhatsappEnabled,
            lastLoginStamp = lastLoginStamp,
            isVerifiedRecruiter = isVerifiedRecruiter,
            jobsCounts = jobsCounts,
            hiringIn = hiringIn,
            isEmailVerified = isEmailVerified,
            showNpsNudge = showNpsNudge,
            showJobFairBanner = showJobFairBanner,
            isConsultant = isConsultant,
            areSkillsOptional = areSkillsOptional,
            isOtherCompanyDocReq = isOtherCompanyDocReq,
            recruiterEmailExperiment = recruiterEmailExperiment,
            contactDetailsCompleted = contactDetailsCompleted,
            documentAB = documentAB,
            bannerData = bannerData,
            firstJobPostDate = firstJobPostDate,
            shownMonthlyJobPostBanner = shownMonthlyJobPostBanner,
            currentDate = currentDate,
            moderatorContact = moderatorContact,
            formattedModeratorContact = formattedModeratorContact,
            recruiterOnboardingVariant = recruiterOnboardingVariant,
            abConsultantQuestions = abConsultantQuestions,
            companyNameChangedString = companyNameChangedString,
            denialReason = denialReason,
            recruiterOnboardedDate = recruiterOnboardedDate,
            educateAboutCredit = educateAboutCredit,
            userType = userType,
            userCohort = userCohort,
            shownGTMBanner = shownGTMBanner,
            recentRecruiterRequest = recentRecruiterRequest,
            showOnboardingTeamsCompanyPopup = showOnboardingTeamsCompanyPopup,
            showOnboardingTeamsDocumentPopup = showOnboardingTeamsDocumentPopup,
            organisationId = organisationId,
            allowTeamExit = allowTeamExit,
            partOfTeams = partOfTeams,
            pendingRequest = pendingRequest,
            isPartOfNewSystem = isPartOfNewSystem,
            isNewUser = isNewUser,
            createdAt = createdAt,
            accountCreatedTimeAgo = accountCreatedTimeAgo,
            joinedTimeAgo = joinedTimeAgo,
            isCompanyNameChanged = isCompanyNameChanged,
            companyNameChangedObject = companyNameChangedObject,
            companyLabel = companyLabel,
        )
    }

    /**
     * Writes value as the same 68 elements in index order. recruiterId is always written. Every
     * other element is written when shouldEncodeElementDefault reports that the format wants
     * defaults, or when the value differs from the default assumed here.
     */
    override fun serialize(encoder: Encoder, value: User) {
        val desc = descriptor
        // All elements below are written through composite, and the endStructure call at the end
        // closes it.
        val composite = encoder.beginStructure(desc)
        // No default check, because element 0 is the one required element and must always be in
        // the output.
        composite.encodeStringElement(desc, 0, value.recruiterId)
        // The two-part test used throughout: first whether the format wants defaults, then a
        // comparison with the default. Example: with defaults off, a false isSoftProfileCompleted
        // writes nothing and true writes true.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.isSoftProfileCompleted != false) {
            composite.encodeBooleanElement(desc, 1, value.isSoftProfileCompleted)
        }
        // For nullable elements, null counts as the default. With defaults off a null
        // verificationSource is left out; with defaults on it is written as an explicit null.
        if (composite.shouldEncodeElementDefault(desc, 2) || value.verificationSource != null) {
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer, value.verificationSource)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.address != null) {
            composite.encodeNullableSerializableElement(desc, 3, StringSerializer, value.address)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.companyId != null) {
            composite.encodeNullableSerializableElement(desc, 4, LongSerializer, value.companyId)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.totalJobCount != null) {
            composite.encodeNullableSerializableElement(desc, 5, IntSerializer, value.totalJobCount)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.totalCloseJobs != null) {
            composite.encodeNullableSerializableElement(desc, 6, IntSerializer, value.totalCloseJobs)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(desc, 7, StringSerializer, value.imageUrl)
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.lastName != null) {
            composite.encodeNullableSerializableElement(desc, 8, StringSerializer, value.lastName)
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.latitude != null) {
            composite.encodeNullableSerializableElement(desc, 9, DoubleSerializer, value.latitude)
        }
        if (composite.shouldEncodeElementDefault(desc, 10) || value.profileUpdateTime != null) {
            composite.encodeNullableSerializableElement(desc, 10, StringSerializer, value.profileUpdateTime)
        }
        if (composite.shouldEncodeElementDefault(desc, 11) || value.longitude != null) {
            composite.encodeNullableSerializableElement(desc, 11, DoubleSerializer, value.longitude)
        }
        if (composite.shouldEncodeElementDefault(desc, 12) || value.updatedAt != null) {
            composite.encodeNullableSerializableElement(desc, 12, StringSerializer, value.updatedAt)
        }
        if (composite.shouldEncodeElementDefault(desc, 13) || value.localityId != null) {
            composite.encodeNullableSerializableElement(desc, 13, StringSerializer, value.localityId)
        }
        if (composite.shouldEncodeElementDefault(desc, 14) || value.phone != null) {
            composite.encodeNullableSerializableElement(desc, 14, StringSerializer, value.phone)
        }
        if (composite.shouldEncodeElementDefault(desc, 15) || value.whatsappContact != null) {
            composite.encodeNullableSerializableElement(desc, 15, StringSerializer, value.whatsappContact)
        }
        if (composite.shouldEncodeElementDefault(desc, 16) || value.company != null) {
            // Nested Company, written by CompanySerializer only when it is non-null or the format
            // wants defaults.
            composite.encodeNullableSerializableElement(desc, 16, CompanySerializer, value.company)
        }
        if (composite.shouldEncodeElementDefault(desc, 17) || value.designation != null) {
            composite.encodeNullableSerializableElement(desc, 17, StringSerializer, value.designation)
        }
        if (composite.shouldEncodeElementDefault(desc, 18) || value.gender != null) {
            composite.encodeNullableSerializableElement(desc, 18, StringSerializer, value.gender)
        }
        if (composite.shouldEncodeElementDefault(desc, 19) || value.firstName != null) {
            composite.encodeNullableSerializableElement(desc, 19, StringSerializer, value.firstName)
        }
        if (composite.shouldEncodeElementDefault(desc, 20) || value.email != null) {
            composite.encodeNullableSerializableElement(desc, 20, StringSerializer, value.email)
        }
        if (composite.shouldEncodeElementDefault(desc, 21) || value.status != null) {
            composite.encodeNullableSerializableElement(desc, 21, StringSerializer, value.status)
        }
        if (composite.shouldEncodeElementDefault(desc, 22) || value.cityId != null) {
            composite.encodeNullableSerializableElement(desc, 22, StringSerializer, value.cityId)
        }
        if (composite.shouldEncodeElementDefault(desc, 23) || value.fullName != null) {
            composite.encodeNullableSerializableElement(desc, 23, StringSerializer, value.fullName)
        }
        if (composite.shouldEncodeElementDefault(desc, 24) || value.isWhatsappEnabled != null) {
            composite.encodeNullableSerializableElement(desc, 24, BooleanSerializer, value.isWhatsappEnabled)
        }
        if (composite.shouldEncodeElementDefault(desc, 25) || value.lastLoginStamp != null) {
            composite.encodeNullableSerializableElement(desc, 25, StringSerializer, value.lastLoginStamp)
        }
        if (composite.shouldEncodeElementDefault(desc, 26) || value.isVerifiedRecruiter != null) {
            composite.encodeNullableSerializableElement(desc, 26, BooleanSerializer, value.isVerifiedRecruiter)
        }
        // The default is a newly built JobCounts(0, 0, 0, 0, 0) compared with !=, so whether an
        // all-zero value is skipped depends on how JobCounts defines equality. Any other counts
        // are written.
        if (composite.shouldEncodeElementDefault(desc, 27) || value.jobsCounts != JobCounts(0, 0, 0, 0, 0)) {
            composite.encodeSerializableElement(desc, 27, JobCountsSerializer, value.jobsCounts)
        }
        if (composite.shouldEncodeElementDefault(desc, 28) || value.hiringIn != null) {
            composite.encodeNullableSerializableElement(
                desc,
                28,
                User.childSerializers[28] as KSerializer<List<*>>,
                value.hiringIn
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 29) || value.isEmailVerified != null) {
            composite.encodeNullableSerializableElement(desc, 29, BooleanSerializer, value.isEmailVerified)
        }
        if (composite.shouldEncodeElementDefault(desc, 30) || value.showNpsNudge != null) {
            composite.encodeNullableSerializableElement(desc, 30, BooleanSerializer, value.showNpsNudge)
        }
        if (composite.shouldEncodeElementDefault(desc, 31) || value.showJobFairBanner != null) {
            composite.encodeNullableSerializableElement(desc, 31, BooleanSerializer, value.showJobFairBanner)
        }
        if (composite.shouldEncodeElementDefault(desc, 32) || value.isConsultant != null) {
            composite.encodeNullableSerializableElement(desc, 32, BooleanSerializer, value.isConsultant)
        }
        if (composite.shouldEncodeElementDefault(desc, 33) || value.areSkillsOptional != null) {
            composite.encodeNullableSerializableElement(desc, 33, BooleanSerializer, value.areSkillsOptional)
        }
        if (composite.shouldEncodeElementDefault(desc, 34) || value.isOtherCompanyDocReq != null) {
            composite.encodeNullableSerializableElement(desc, 34, BooleanSerializer, value.isOtherCompanyDocReq)
        }
        if (composite.shouldEncodeElementDefault(desc, 35) || value.recruiterEmailExperiment != null) {
            composite.encodeNullableSerializableElement(
                desc,
                35,
                BooleanSerializer,
                value.recruiterEmailExperiment
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 36) || value.contactDetailsCompleted != null) {
            composite.encodeNullableSerializableElement(
                desc,
                36,
                BooleanSerializer,
                value.contactDetailsCompleted
            )
        }
        // The default is the literal "CFlow". With defaults off, a documentAB equal to it writes
        // nothing and any other string is written.
        if (composite.shouldEncodeElementDefault(desc, 37) || value.documentAB != "CFlow") {
            composite.encodeStringElement(desc, 37, value.documentAB)
        }
        if (composite.shouldEncodeElementDefault(desc, 38) || value.bannerData != null) {
            composite.encodeNullableSerializableElement(desc, 38, BannerDataSerializer, value.bannerData)
        }
        if (composite.shouldEncodeElementDefault(desc, 39) || value.firstJobPostDate != null) {
            composite.encodeNullableSerializableElement(desc, 39, StringSerializer, value.firstJobPostDate)
        }
        if (composite.shouldEncodeElementDefault(desc, 40) || value.shownMonthlyJobPostBanner != null) {
            composite.encodeNullableSerializableElement(
                desc,
                40,
                BooleanSerializer,
                value.shownMonthlyJobPostBanner
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 41) || value.currentDate != null) {
            composite.encodeNullableSerializableElement(desc, 41, LongSerializer, value.currentDate)
        }
        if (composite.shouldEncodeElementDefault(desc, 42) || value.moderatorContact != null) {
            composite.encodeNullableSerializableElement(desc, 42, StringSerializer, value.moderatorContact)
        }
        if (composite.shouldEncodeElementDefault(desc, 43) || value.formattedModeratorContact != null) {
            composite.encodeNullableSerializableElement(
                desc,
                43,
                StringSerializer,
                value.formattedModeratorContact
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 44) || value.recruiterOnboardingVariant != null) {
            composite.encodeNullableSerializableElement(
                desc,
                44,
                StringSerializer,
                value.recruiterOnboardingVariant
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 45) || value.abConsultantQuestions != null) {
            composite.encodeNullableSerializableElement(
                desc,
                45,
                BooleanSerializer,
                value.abConsultantQuestions
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 46) || value.companyNameChangedString != null) {
            composite.encodeNullableSerializableElement(
                desc,
                46,
                StringSerializer,
                value.companyNameChangedString
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 47) || value.denialReason != null) {
            composite.encodeNullableSerializableElement(
                desc,
                47,
                StringSerializer,
                value.denialReason
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 48) || value.recruiterOnboardedDate != null) {
            composite.encodeNullableSerializableElement(
                desc,
                48,
                StringSerializer,
                value.recruiterOnboardedDate
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 49) || value.educateAboutCredit != null) {
            composite.encodeNullableSerializableElement(
                desc,
                49,
                BooleanSerializer,
                value.educateAboutCredit
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 50) || value.userType != null) {
            composite.encodeNullableSerializableElement(
                desc,
                50,
                StringSerializer,
                value.userType
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 51) || value.userCohort != null) {
            composite.encodeNullableSerializableElement(
                desc,
                51,
                StringSerializer,
                value.userCohort
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 52) || value.shownGTMBanner != null) {
            composite.encodeNullableSerializableElement(
                desc,
                52,
                BooleanSerializer,
                value.shownGTMBanner
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 53) || value.recentRecruiterRequest != null) {
            composite.encodeNullableSerializableElement(
                desc,
                53,
                RecentRecruiterRequestSerializer,
                value.recentRecruiterRequest
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 54) || value.showOnboardingTeamsCompanyPopup != null) {
            composite.encodeNullableSerializableElement(
                desc,
                54,
                BooleanSerializer,
                value.showOnboardingTeamsCompanyPopup
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 55) || value.showOnboardingTeamsDocumentPopup != null) {
            composite.encodeNullableSerializableElement(
                desc,
                55,
                BooleanSerializer,
                value.showOnboardingTeamsDocumentPopup
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 56) || value.organisationId != null) {
            composite.encodeNullableSerializableElement(
                desc,
                56,
                LongSerializer,
                value.organisationId
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 57) || value.allowTeamExit != null) {
            composite.encodeNullableSerializableElement(
                desc,
                57,
                BooleanSerializer,
                value.allowTeamExit
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 58) || value.partOfTeams != null) {
            composite.encodeNullableSerializableElement(
                desc,
                58,
                StringSerializer,
                value.partOfTeams
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 59) || value.pendingRequest != null) {
            composite.encodeNullableSerializableElement(
                desc,
                59,
                PendingRequestSerializer,
                value.pendingRequest
            )
        }
        // isPartOfNewSystem defaults to true, so only a false value is written
        if (composite.shouldEncodeElementDefault(desc, 60) || !value.isPartOfNewSystem) {
            // With defaults on, a true value reaches this call as well.
            composite.encodeBooleanElement(desc, 60, value.isPartOfNewSystem)
        }
        // false is the default for isNewUser, the reverse of element 60. Only true is written
        // unless the format wants defaults.
        if (composite.shouldEncodeElementDefault(desc, 61) || value.isNewUser != false) {
            composite.encodeBooleanElement(desc, 61, value.isNewUser)
        }
        if (composite.shouldEncodeElementDefault(desc, 62) || value.createdAt != null) {
            composite.encodeNullableSerializableElement(
                desc,
                62,
                StringSerializer,
                value.createdAt
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 63) || value.accountCreatedTimeAgo != null) {
            composite.encodeNullableSerializableElement(
                desc,
                63,
                StringSerializer,
                value.accountCreatedTimeAgo
            )
        }
        if (composite.shouldEncodeElementDefault(desc, 64) || value.joinedTimeAgo != null) {
            composite.encodeNullableSerializableElement(desc, 64, StringSerializer, value.joinedTimeAgo)
        }
        // Same rule as isNewUser: false is treated as the default, so only true is written when
        // defaults are off.
        if (composite.shouldEncodeElementDefault(desc, 65) || value.isCompanyNameChanged != false) {
            composite.encodeBooleanElement(desc, 65, value.isCompanyNameChanged)
        }
        // Nested CompanyNameChangedObject, written only when it is non-null or the format wants
        // defaults.
        if (composite.shouldEncodeElementDefault(desc, 66) || value.companyNameChangedObject != null) {
            composite.encodeNullableSerializableElement(
                desc,
                66,
                CompanyNameChangedObjectSerializer,
                value.companyNameChangedObject
            )
        }
        // With defaults off, element 67 is written only when entityType differs from a default
        // derived from isConsultant. Example: isConsultant null with entityType "Company" writes
        // nothing, while isConsultant true with "Company" writes "Company", because the default
        // there is "Consultancy".
        if (!composite.shouldEncodeElementDefault(desc, 67)) {
            // The default label depends on whether the recruiter is a consultant
            val defaultCompanyLabel = if (value.isConsultant != true) "Company" else "Consultancy"
            // Plain string inequality, so a case difference such as "company" against "Company"
            // counts as different and is written.
            if (value.entityType != defaultCompanyLabel) {
                composite.encodeStringElement(desc, 67, value.entityType)
            }
        } else {
            // With defaults on, element 67 is written whatever isConsultant holds.
            composite.encodeStringElement(desc, 67, value.entityType)
        }
        // Closes the structure opened by beginStructure. Elements skipped above do not appear in
        // the output, so a later deserialize sees their presence bits clear.
        composite.endStructure(desc)
    }
}
