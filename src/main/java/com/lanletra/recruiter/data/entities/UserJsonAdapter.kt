/*
 * Converts JSON objects to and from User values with Moshi, keeping one delegate adapter per value
 * type and sharing it across every property of that type. fromJson matches each key against a
 * fixed name table, reads the value with the matching delegate, and clears a bit in two int masks
 * to record that a property with a default was present. Once the object closes, it calls User's
 * constructor directly if every such property was seen. Otherwise it passes the masks to Kotlin's
 * default-arguments constructor, which it finds once by reflection and caches. toJson writes every
 * property under its JSON name, and the name table, the when branches, the bit positions and the
 * constructor parameter order must all stay in step.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to resolve the delegate adapters once per adapter
 * instance; reading and writing never look anything up again.
 */
public class UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<User>() {
  /**
   * The index of each name is the branch number in fromJson's when, and also the constructor
   * parameter position and mask bit, so inserting a name anywhere but the end shifts every later
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recruiter_id",
      "is_soft_profile_completed", "verification_source", "address", "company_id",
      "total_job_count", "image_url", "last_name", "latitude", "profile_update_time", "longitude",
      "createdAt", "locality_id", "phone", "whatsapp_contact", "company", "designation", "gender",
      "first_name", "email", "status", "city_id", "full_name", "is_whatsapp_enabled",
      "last_login_tstamp", "is_verified_recruiter", "jobs_count", "hiring_in", "is_email_verified",
      "show_nps_nudge", "show_job_fair_banner", "is_consultant", "are_skills_optional")

  /**
   * The last argument to each adapter call is a property name used in error messages; the
   * resulting adapter is shared with every property of the same type, whatever that name says.
   */
  private val recruiterIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "recruiterId")

  private val isSoftProfileCompletedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSoftProfileCompleted")

  /**
   * One String adapter serves all string properties, and it can yield null, which fromJson stores
   * without complaint.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verificationSource")

  /**
   * The boxed Int adapter can return null, unlike recruiterIdAdapter, which reads into a primitive
   * Int.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "companyId")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  private val companyAdapter: JsonAdapter<Company> = moshi.adapter(Company::class.java, emptySet(),
      "company")

  /**
   * The boxed Boolean adapter serves every nullable flag from is_whatsapp_enabled through
   * are_skills_optional.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isWhatsappEnabled")

  private val jobCountsAdapter: JsonAdapter<JobCounts> = moshi.adapter(JobCounts::class.java,
      emptySet(), "jobsCounts")

  /**
   * A parameterized List<Category> type is needed here, because a plain List class would lose the
   * element type the delegate uses to decode each item.
   */
  private val categoryListAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "hiringIn")

  /**
   * Holds the reflectively found default-arguments constructor. It is volatile so other threads
   * see it once it is set; if two threads miss at the same time, each looks it up and stores an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<User>? = null

  /**
   * Duplicate keys overwrite earlier values, so the last one wins. An explicit JSON null on a
   * nullable property clears its bit, so it replaces User's default with null instead of falling
   * back to it.
   */
  override fun fromJson(reader: JsonReader): User {
    var recruiterId: Int? = null
    // This starts as false, not null, because the reflective constructor takes a primitive boolean
    // in this slot; when the key is absent, the value is ignored because bit 1 stays set.
    var isSoftProfileCompleted: Boolean? = false
    var verificationSource: String? = null
    var address: String? = null
    var companyId: Int? = null
    var totalJobCount: Int? = null
    var imageUrl: String? = null
    var lastName: String? = null
    var latitude: Double? = null
    var profileUpdateTime: String? = null
    var longitude: Double? = null
    var createdAt: String? = null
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
    var lastLoginTstamp: String? = null
    var isVerifiedRecruiter: Boolean? = null
    var jobsCounts: JobCounts? = null
    var hiringIn: List<Category>? = null
    var isEmailVerified: Boolean? = null
    var showNpsNudge: Boolean? = null
    var showJobFairBanner: Boolean? = null
    var isConsultant: Boolean? = null
    var areSkillsOptional: Boolean? = null
    // Each mask starts as all ones, meaning use the default for every parameter. Parameter n
    // clears bit n of mask0 for n below 32, and parameter 32 clears bit 0 of mask1. For example,
    // latitude is parameter 8, so it clears bit 8 (and 0xfffffeff).
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key in options, or -1 if the key is not in the table.
      when (reader.selectName(options)) {
        // recruiterId has no default and never touches a mask, so bit 0 of mask0 always stays set.
        // An explicit null fails here, and an absent key fails only after the object is closed.
        0 -> recruiterId = recruiterIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recruiterId", "recruiter_id", reader)
        1 -> {
          isSoftProfileCompleted = isSoftProfileCompletedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSoftProfileCompleted", "is_soft_profile_completed", reader)
          // A JSON null here throws instead of clearing the bit, so by the time the direct
          // constructor runs, this value is known to be non-null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          verificationSource = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          companyId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          totalJobCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          profileUpdateTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          localityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          whatsappContact = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          company = companyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          designation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          cityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          fullName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          isWhatsappEnabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          lastLoginTstamp = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          isVerifiedRecruiter = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          // jobs_count is one of the two properties besides recruiterId that reject an explicit
          // null; when absent, it falls back to User's default through the reflective path.
          jobsCounts = jobCountsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobsCounts", "jobs_count", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          hiringIn = categoryListAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          isEmailVerified = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          showNpsNudge = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          showJobFairBanner = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          isConsultant = booleanAdapter.fromJson(reader)
          // Bit 31 is the sign bit, so 0x7fffffff clears it; this is the last parameter that fits
          // in mask0.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          areSkillsOptional = booleanAdapter.fromJson(reader)
          // The 33rd parameter overflows into mask1. With 33 parameters, Kotlin's
          // default-arguments constructor takes two int masks.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, because skipping only the name would
          // leave the reader at a value with no key.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-property checks, so a malformed object fails as bad JSON
    // before it can fail as a missing recruiter_id.
    reader.endObject()
    // 0x00000001 means every bit except recruiterId's was cleared, and 0xfffffffe means bit 0 of
    // mask1 was cleared, so every defaulted property appeared. For example, JSON with only
    // recruiter_id and phone leaves mask0 at 0xffffdfff, which sends it to the reflective branch,
    // and there the constructor fills every other property from User's defaults.
    if (mask0 == 0x00000001 && mask1 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return User(
          recruiterId = recruiterId ?: throw Util.missingProperty("recruiterId", "recruiter_id", reader),
          isSoftProfileCompleted = isSoftProfileCompleted!!,
          verificationSource = verificationSource,
          address = address,
          companyId = companyId,
          totalJobCount = totalJobCount,
          imageUrl = imageUrl,
          lastName = lastName,
          latitude = latitude,
          profileUpdateTime = profileUpdateTime,
          longitude = longitude,
          createdAt = createdAt,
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
          lastLoginTstamp = lastLoginTstamp,
          isVerifiedRecruiter = isVerifiedRecruiter,
          jobsCounts = jobsCounts as JobCounts,
          hiringIn = hiringIn,
          isEmailVerified = isEmailVerified,
          showNpsNudge = showNpsNudge,
          showJobFairBanner = showJobFairBanner,
          isConsultant = isConsultant,
          areSkillsOptional = areSkillsOptional
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: User::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Double::class.javaObjectType, String::class.java, Double::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Company::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType, JobCounts::class.java, List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Arguments follow the 33 declared parameters in order, then mask0 and mask1, then a null
      // marker. Any parameter whose bit is still set is replaced by its default, so the
      // placeholder false and nulls passed for absent keys never reach the User.
      return localConstructor.newInstance(
          recruiterId ?: throw Util.missingProperty("recruiterId", "recruiter_id", reader),
          isSoftProfileCompleted,
          verificationSource,
          address,
          companyId,
          totalJobCount,
          imageUrl,
          lastName,
          latitude,
          profileUpdateTime,
          longitude,
          createdAt,
          localityId,
          phone,
          whatsappContact,
          company,
          designation,
          gender,
          firstName,
          email,
          status,
          cityId,
          fullName,
          isWhatsappEnabled,
          lastLoginTstamp,
          isVerifiedRecruiter,
          jobsCounts,
          hiringIn,
          isEmailVerified,
          showNpsNudge,
          showJobFairBanner,
          isConsultant,
          areSkillsOptional,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * A null User is rejected instead of written as JSON null; callers that need nulls must wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including nulls. Whether a null property's name appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("recruiter_id")
    recruiterIdAdapter.toJson(writer, value_.recruiterId)
    writer.name("is_soft_profile_completed")
    isSoftProfileCompletedAdapter.toJson(writer, value_.isSoftProfileCompleted)
    writer.name("verification_source")
    stringAdapter.toJson(writer, value_.verificationSource)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("company_id")
    integerAdapter.toJson(writer, value_.companyId)
    writer.name("total_job_count")
    integerAdapter.toJson(writer, value_.totalJobCount)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("profile_update_time")
    stringAdapter.toJson(writer, value_.profileUpdateTime)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("locality_id")
    stringAdapter.toJson(writer, value_.localityId)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("whatsapp_contact")
    stringAdapter.toJson(writer, value_.whatsappContact)
    writer.name("company")
    companyAdapter.toJson(writer, value_.company)
    writer.name("designation")
    stringAdapter.toJson(writer, value_.designation)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("city_id")
    stringAdapter.toJson(writer, value_.cityId)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("is_whatsapp_enabled")
    booleanAdapter.toJson(writer, value_.isWhatsappEnabled)
    writer.name("last_login_tstamp")
    stringAdapter.toJson(writer, value_.lastLoginTstamp)
    writer.name("is_verified_recruiter")
    booleanAdapter.toJson(writer, value_.isVerifiedRecruiter)
    writer.name("jobs_count")
    jobCountsAdapter.toJson(writer, value_.jobsCounts)
    writer.name("hiring_in")
    categoryListAdapter.toJson(writer, value_.hiringIn)
    writer.name("is_email_verified")
    booleanAdapter.toJson(writer, value_.isEmailVerified)
    writer.name("show_nps_nudge")
    booleanAdapter.toJson(writer, value_.showNpsNudge)
    writer.name("show_job_fair_banner")
    booleanAdapter.toJson(writer, value_.showJobFairBanner)
    writer.name("is_consultant")
    booleanAdapter.toJson(writer, value_.isConsultant)
    writer.name("are_skills_optional")
    booleanAdapter.toJson(writer, value_.areSkillsOptional)
    writer.endObject()
  }

  /**
   * The 28 passed to buildString is only the builder's initial capacity; the returned text is the
   * fixed label for this adapter and User.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
