/*
 * Keeps recruiter details, company profile, credit data and team insight in a PreferenceStore as
 * JSON strings under fixed keys, and decodes them back on read. dataStoreManager must be assigned,
 * directly or through store, before any other member runs. Reads fall back to the JSON encoding of
 * null, so an absent key comes back as null. Encoding, decoding and store failures are rethrown as
 * MappingException.
 */
package app.datastore

import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import com.lanletra.recruiter.base.entitiesv2.CreditData
import com.lanletra.recruiter.base.entitiesv2.TeamInsight
import errors.MappingException
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

object RecruiterDataStore {

    /**
     * Volatile makes a store assigned on one thread visible to others; reading it before
     * assignment throws, because it is lateinit.
     */
    @Volatile
    lateinit var dataStoreManager: PreferenceStore

    /** The lock the Application assigns the store under. */
    val lock = Any()

    /** The name the Application assigns the store by. */
    var store: PreferenceStore
        get() = dataStoreManager
        set(value) {
            dataStoreManager = value
        }

    /**
     * A custom getter builds a new flow on each access, from whichever store is assigned at that
     * moment.
     */
    val recruiterDetailsStore get() = dataStoreManager.observe(
        Json.encodeToString(User.serializer().nullable, null),
        "recruiter_details_v1"
    ).map { json -> Json.decodeFromString(User.serializer().nullable, json) }

    /**
     * A missing key yields the default text, the encoding of null, which decodes back to a null
     * User.
     */
    suspend fun getRecruiterDetails(): User? {
        return try {
            val defaultJson = Json.encodeToString(
                User.serializer().nullable, null
            )
            val rawJson = dataStoreManager.readValue("recruiter_details_v1", defaultJson)
            // If the stored value is not a String, the cast fails, and the catch below wraps that
            // error too.
            Json.decodeFromString(User.serializer().nullable, rawJson as String)
        } catch (e: Exception) {
            // The original exception is kept as the cause.
            throw MappingException("Failed to deserialize object for key: recruiter_details_v1", e)
        }
    }

    /**
     * The details [saveRecruiterDetails] last wrote in this process, so a screen starting on the
     * main thread has them before the store's first read comes back (ProfileVM.user).
     */
    val lastSavedRecruiterDetails = kotlinx.coroutines.flow.MutableStateFlow<User?>(null)

    suspend fun saveRecruiterDetails(userData: User) {
        try {
            // Encoded with the non-nullable serializer; the nullable serializer used on read
            // decodes the same text for a non-null value.
            val serializedJson = Json.encodeToString(
                User.serializer(), userData
            )
            dataStoreManager.save("recruiter_details_v1", serializedJson)
            // Set only after save returns, so a failed save leaves this flow unchanged.
            lastSavedRecruiterDetails.value = userData
        } catch (e: Exception) {
            throw MappingException("Failed to serialize and save object for key: recruiter_details_v1", e)
        }
    }

    /**
     * Same pattern as recruiterDetailsStore: emits null until a profile has been saved.
     */
    val companyProfileStore get() = dataStoreManager.observe(
        Json.encodeToString(CompanyProfileResponse.serializer().nullable, null),
        "company_profile"
    ).map { json -> Json.decodeFromString(CompanyProfileResponse.serializer().nullable, json) }


    suspend fun saveCompanyProfile(recruiterDetails: CompanyProfileResponse) {
        try {
            val serializedJson = Json.encodeToString(
                CompanyProfileResponse.serializer(), recruiterDetails
            )
            dataStoreManager.save("company_profile", serializedJson)
        } catch (e: Exception) {
            throw MappingException("Failed to serialize and save object for key: company_profile", e)
        }
    }

    val creditDataStore get() = dataStoreManager.observe(
        Json.encodeToString(CreditData.serializer().nullable, null),
        "credit_data"
    ).map { json -> Json.decodeFromString(CreditData.serializer().nullable, json) }


    suspend fun saveCreditData(creditData: CreditData) {
        try {
            val serializedJson = Json.encodeToString(
                CreditData.serializer(), creditData
            )
            dataStoreManager.save("credit_data", serializedJson)
        } catch (e: Exception) {
            throw MappingException("Failed to serialize and save object for key: credit_data", e)
        }
    }

    /**
     * Only a save is offered for team_insight; no reader for this key appears here.
     */
    suspend fun saveTeamInsight(data: TeamInsight) {
        try {
            val serializedJson = Json.encodeToString(
                TeamInsight.serializer(), data
            )
            dataStoreManager.save("team_insight", serializedJson)
        } catch (e: Exception) {
            throw MappingException("Failed to serialize and save object for key: team_insight", e)
        }
    }
}
