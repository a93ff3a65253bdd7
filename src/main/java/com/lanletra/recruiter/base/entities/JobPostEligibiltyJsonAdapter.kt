/*
 * Converts JobPostEligibilty to and from a JSON object with nine known keys. fromJson walks the
 * object once: it matches each key to an index in the options table, stores the value in a local,
 * and clears that key's bit in a mask, while unknown keys are skipped. When the object ends, the
 * mask decides whether the plain constructor is used or a reflectively found defaults constructor,
 * which is cached in a volatile field for later calls. toJson writes all nine keys in a fixed
 * order using the same sub-adapters.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.lanletra.recruiter.base.entities.dashboard.EmailContactInformation
import java.lang.reflect.Constructor

class JobPostEligibiltyJsonAdapter(moshi: Moshi) : JsonAdapter<JobPostEligibilty>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("can_post", "job_distinction",
      "limit_exhaust_h1", "limit_exhaust_h2", "call_cta_text", "limit_exhaust_h3", "type",
      "contact_number", "email_contact_information")

  /**
   * Uses the boxed Boolean type so that a JSON null or a missing can_post can stay null.
   */
  private val canPostAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canPost")

  /**
   * One String adapter is shared by all seven string fields. The name passed here only labels
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "jobDistinction")

  private val emailContactInformationAdapter: JsonAdapter<EmailContactInformation?> =
      moshi.adapter(EmailContactInformation::class.java, emptySet(), "emailContactInformation")

  /**
   * Starts as null and is filled on the first parse that misses a key. Two threads may both look
   * it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<JobPostEligibilty>? = null

  /**
   * The capacity of 39 equals the result's length: 21 for the prefix, 17 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("JobPostEligibilty").append(')')
  }

  override fun fromJson(reader: JsonReader): JobPostEligibilty? {
    reader.beginObject()
    var canPost: Boolean? = null
    var jobDistinction: String? = null
    var limitExhaustH1: String? = null
    var limitExhaustH2: String? = null
    var jobLimitCallCta: String? = null
    var limitExhaustH3: String? = null
    var limitExhaustType: String? = null
    var contactNumber: String? = null
    var emailContactInformation: EmailContactInformation? = null
    // All bits start set. Bit n is cleared when key n is read, even if its value is JSON null. A
    // repeated key overwrites the earlier value.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canPost = canPostAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          jobDistinction = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          limitExhaustH1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          limitExhaustH2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          jobLimitCallCta = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          limitExhaustH3 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          limitExhaustType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          contactNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          emailContactInformation = emailContactInformationAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Both the name and its value must be consumed, or the reader would stay stuck on the
          // unknown entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xFFFFFE00 has exactly the low nine bits clear, so this branch runs only when every key was
    // present.
    if (mask0 == 0xFFFFFE00.toInt()) {
      return JobPostEligibilty(canPost, jobDistinction, limitExhaustH1, limitExhaustH2,
          jobLimitCallCta, limitExhaustH3, limitExhaustType, contactNumber, emailContactInformation)
    } else {
      // Kotlin's defaults constructor takes the nine values, an int bitmask and a marker. A set
      // bit tells it to use that parameter's default instead of the passed value.
      val constructorRef = this.constructorRef ?:
          JobPostEligibilty::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          EmailContactInformation::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }

      // Example: if only can_post and type arrived, bits 0 and 6 are clear, and the seven other
      // properties take their null defaults. The trailing null fills the marker parameter.
      return constructorRef.newInstance(canPost, jobDistinction, limitExhaustH1, limitExhaustH2,
          jobLimitCallCta, limitExhaustH3, limitExhaustType, contactNumber, emailContactInformation,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JobPostEligibilty?) {
    if (value == null) {
      // A null top-level value is rejected here. Wrapping the adapter in nullSafe() handles null
      // before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_post")
    canPostAdapter.toJson(writer, value.canPost)
    writer.name("job_distinction")
    stringAdapter.toJson(writer, value.jobDistinction)
    writer.name("limit_exhaust_h1")
    stringAdapter.toJson(writer, value.limitExhaustH1)
    writer.name("limit_exhaust_h2")
    stringAdapter.toJson(writer, value.limitExhaustH2)
    writer.name("call_cta_text")
    stringAdapter.toJson(writer, value.jobLimitCallCta)
    writer.name("limit_exhaust_h3")
    stringAdapter.toJson(writer, value.limitExhaustH3)
    writer.name("type")
    stringAdapter.toJson(writer, value.limitExhaustType)
    writer.name("contact_number")
    stringAdapter.toJson(writer, value.contactNumber)
    writer.name("email_contact_information")
    emailContactInformationAdapter.toJson(writer, value.emailContactInformation)
    writer.endObject()
  }
}
