/*
 * Converts ApplicantProfile to and from JSON by hand with Moshi, mapping each snake_case key to
 * its property. toJson writes all 22 keys in a fixed order, while fromJson accepts keys in any
 * order and matches each one through the options table to a branch index. Three delegate adapters,
 * built once from the Moshi instance, cover the String?, List<String>? and Int? field types. When
 * a field is added or renamed, the key strings, the options order and the when indices must all be
 * changed together.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for ApplicantProfile, in the form of the one
 * produced for @JsonClass(generateAdapter=true)
 */
class ApplicantProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicantProfile>() {
  /**
   * A key's position in this list is the index selectName returns, so "industries" is 0 and
   * "qualification_f" is 21; reordering it without renumbering the when branches in fromJson would
   * store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("industries", "address", "gender", "languages", 
      "profile_picture", "experience", "resume_url", "salary_text", "skills", "qualification", "full_name",
      "user_id", "phone", "assets", "last_active", "address_f", "experience_f", "skills_f", "salary_text_f",
      "industries_f", "assets_f", "qualification_f")

  /**
   * One String? adapter serves all nineteen string fields; the last argument only names the field
   * this lookup is made for.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "industries")
  /**
   * Serves the two list fields, experience and experience_f; the parameterized type keeps the
   * element type String for Moshi's lookup.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "experience")
  /**
   * javaObjectType requests the adapter for boxed Integer, matching the nullable Int? property
   * userId.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

  override fun toString(): String = "GeneratedJsonAdapter(ApplicantProfile)"

  /**
   * A null profile throws here instead of being written as JSON null; callers that need null
   * output wrap this adapter with nullSafe(). Every key is written even when its value is null,
   * and the writer's serializeNulls setting decides whether those null entries appear in the
   * output.
   */
  override fun toJson(writer: JsonWriter, value: ApplicantProfile?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("industries")
    stringAdapter.toJson(writer, value.industries)
    writer.name("address")
    stringAdapter.toJson(writer, value.address)

    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("languages")
    stringAdapter.toJson(writer, value.languages)

    writer.name("profile_picture")
    stringAdapter.toJson(writer, value.profilePicture)
    writer.name("experience")
    listOfStringAdapter.toJson(writer, value.experience)

    writer.name("resume_url")
    stringAdapter.toJson(writer, value.resumeUrl)
    writer.name("salary_text")
    stringAdapter.toJson(writer, value.salaryText)

    writer.name("skills")
    stringAdapter.toJson(writer, value.skills)
    writer.name("qualification")
    stringAdapter.toJson(writer, value.qualification)
    writer.name("full_name")

    stringAdapter.toJson(writer, value.fullName)
    writer.name("user_id")
    // user_id is the only numeric field and the only one that goes through integerAdapter.
    integerAdapter.toJson(writer, value.userId)

    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("assets")
    stringAdapter.toJson(writer, value.assets)

    writer.name("last_active")
    stringAdapter.toJson(writer, value.lastActive)
    writer.name("address_f")
    stringAdapter.toJson(writer, value.addressFormatted)

    writer.name("experience_f")
    listOfStringAdapter.toJson(writer, value.experienceFormatted)
    writer.name("skills_f")
    stringAdapter.toJson(writer, value.skillsFormatted)

    writer.name("salary_text_f")
    stringAdapter.toJson(writer, value.salaryFormatted)
    writer.name("industries_f")
    stringAdapter.toJson(writer, value.industriesFormatted)

    writer.name("assets_f")
    stringAdapter.toJson(writer, value.assetsFormatted)
    writer.name("qualification_f")
    stringAdapter.toJson(writer, value.qualificationFormatted)

    writer.endObject()
  }



  /**
   * All 22 locals start as null, so a key missing from the input leaves its property null, the
   * same as the constructor default; the object is built only after the whole JSON object has been
   * consumed.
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
    var lastActive: String? = null
    var address_f: String? = null
    var experience_f: List<String>? = null
    var skills_f: String? = null
    var salary_text_f: String? = null
    var industries_f : String? = null
    var assets_f:String?= null
    var qualification_f:String?= null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options; for example, "user_id" gives 11, which
      // sends its value to integerAdapter. If the same key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
          -1 -> { // Unknown name, skip it.
          // Both the unrecognized name and its whole value, nested objects or arrays included,
          // must be consumed so the reader ends up on the next key.
          reader.skipName()
          reader.skipValue()
        }

        0-> {
          industries = stringAdapter.fromJson(reader)
        }

        1 -> {
          address = stringAdapter.fromJson(reader)

        }
          2 -> {
              gender = stringAdapter.fromJson(reader)

          }
          3 -> {
              languages = stringAdapter.fromJson(reader)

          }
          4 -> {
              profilePicture = stringAdapter.fromJson(reader)

          }
          5 -> {
              experience = listOfStringAdapter.fromJson(reader)

          }
          6 -> {
              resumeUrl = stringAdapter.fromJson(reader)

          }
          7 -> {
              salaryText = stringAdapter.fromJson(reader)

          }
          8 -> {
              skills = stringAdapter.fromJson(reader)

          }
          9 -> {
              qualification = stringAdapter.fromJson(reader)

          }
          10 -> {
              fullName = stringAdapter.fromJson(reader)

          }
          11 -> {
              userId = integerAdapter.fromJson(reader)

          }
          12 -> {
              phone = stringAdapter.fromJson(reader)

          }
          13 -> {
              assets = stringAdapter.fromJson(reader)

          }
          14 -> {
              lastActive = stringAdapter.fromJson(reader)

          }
          15 -> {
              address_f = stringAdapter.fromJson(reader)

          }
          16 -> {
              experience_f = listOfStringAdapter.fromJson(reader)

          }
          17 -> {
              skills_f = stringAdapter.fromJson(reader)

          }
          18 -> {
              salary_text_f = stringAdapter.fromJson(reader)

          }
            19->{
                industries_f = stringAdapter.fromJson(reader)
            }
            20->{
                assets_f = stringAdapter.fromJson(reader)
            }
            21->{
                qualification_f = stringAdapter.fromJson(reader)
            }

        else -> {}
      }
    }
    // Consumes the closing brace, which requires the reader to be at the end of the object.
    reader.endObject()

    // Named arguments tie each local to its property, so the constructor's parameter order does
    // not matter here; the *_f locals feed the *Formatted properties.
    return ApplicantProfile(
        industries = industries,
        address = address,
        gender = gender, languages = languages,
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
        lastActive = lastActive,
        addressFormatted = address_f,
        experienceFormatted = experience_f,
        skillsFormatted = skills_f,
        salaryFormatted = salary_text_f,
        industriesFormatted = industries_f,
        assetsFormatted = assets_f,
        qualificationFormatted = qualification_f
    )
  }
}
