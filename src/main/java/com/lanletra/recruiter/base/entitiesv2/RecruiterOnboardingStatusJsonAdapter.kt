/*
 * Converts RecruiterOnboardingStatus to and from a JSON object with keys email, documentation,
 * verfication and message. The three status keys share one VerificationStatus adapter, and message
 * uses a String adapter. fromJson tracks which keys appeared in a bitmask. When all four did, it
 * calls the primary constructor; otherwise it uses a cached reflective constructor that fills
 * absent ones with their declared defaults. No key is required, so an empty object still yields an
 * instance.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.PreferenceUtils

internal class RecruiterOnboardingStatusJsonAdapter(moshi: Moshi) : JsonAdapter<RecruiterOnboardingStatus>() {
  /**
   * The branch indices in fromJson follow this order: 0 email, 1 documentation, 2 verfication, 3
   * message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "documentation", "verfication", "message")

  private val nullableVerificationStatusAdapter: JsonAdapter<VerificationStatus?> =
      moshi.adapter(VerificationStatus::class.java, emptySet(), "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<RecruiterOnboardingStatus>? = null

  public override fun toString(): String =
      PreferenceUtils.buildString(47, "GeneratedJsonAdapter(RecruiterOnboardingStatus)")

  public override fun fromJson(reader: JsonReader): RecruiterOnboardingStatus {
    reader.beginObject()
    var email2: VerificationStatus? = null
    var document3: VerificationStatus? = null
    var finalVerification4: VerificationStatus? = null
    var message5: String? = null
    // A cleared bit marks an optional property that was present in the JSON.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email2 = nullableVerificationStatusAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          document3 = nullableVerificationStatusAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          finalVerification4 = nullableVerificationStatusAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          message5 = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // Clearing bits 1, 2, 4 and 8 from -1 gives -16, which is reached only when all four keys were
    // read, even if their values were null.
    if (mask == -16) {
      return RecruiterOnboardingStatus(email2, document3, finalVerification4, message5)
    }
    // Example: an object with only email gives mask -2, so the defaults constructor sees bits 2, 4
    // and 8 set and supplies defaults for document, finalVerification and message.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef = RecruiterOnboardingStatus::class.java.getDeclaredConstructor(VerificationStatus::class.java,
          VerificationStatus::class.java, VerificationStatus::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // The final null fills the marker parameter that identifies the defaults constructor.
    return constructorRef.newInstance(email2, document3, finalVerification4, message5, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value_: RecruiterOnboardingStatus?) {
    value_?.let {
      writer.beginObject()
      writer.name("email")
      nullableVerificationStatusAdapter.toJson(writer, value_.email)
      writer.name("documentation")
      nullableVerificationStatusAdapter.toJson(writer, value_.document)
      writer.name("verfication")
      nullableVerificationStatusAdapter.toJson(writer, value_.finalVerification)
      writer.name("message")
      nullableStringAdapter.toJson(writer, value_.message)
      writer.endObject()
    }
    ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
}
