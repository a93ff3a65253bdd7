/*
 * Converts JobCounts to and from a JSON object whose keys are five upper-case status names, all
 * read and written by one shared Int adapter. fromJson clears one mask0 bit for each key it finds.
 * When all five keys are present it calls the primary constructor; otherwise it reflectively calls
 * the synthetic defaults constructor, so absent counts become 0. toJson always writes all five
 * counts in the same order as options.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobCountsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobCounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ENABLED", "DISABLED", "EXPIRED",
      "WITHDRAWN", "UNDER_REVIEW")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "enabled")

  @Volatile
  private var cachedConstructor: Constructor<JobCounts>? = null

  override fun fromJson(reader: JsonReader): JobCounts {
    // Locals start at 0 rather than null, so the !! calls below can never fail; only mask0 records
    // whether a key was seen.
    var enabled: Int? = 0
    var disabled: Int? = 0
    var expired: Int? = 0
    var withdrawn: Int? = 0
    var under_review: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any count fails here instead of falling back to 0.
          enabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "ENABLED",
              reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          disabled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "DISABLED",
              reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          expired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired", "EXPIRED",
              reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          withdrawn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withdrawn",
              "WITHDRAWN", reader)
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          under_review = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("under_review",
              "UNDER_REVIEW", reader)
          mask0 = mask0 and 0x000010.inv()
        }
      }
    }
    reader.endObject()
    // ~0x1f means bits 0 to 4 were all cleared, one for each key in options.
    if (mask0 == 0x00001f.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JobCounts(
          enabled = enabled!!,
          disabled = disabled!!,
          expired = expired!!,
          withdrawn = withdrawn!!,
          under_review = under_review!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JobCounts> = this.cachedConstructor ?:
          JobCounts::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The lookup asks for six Int parameters plus the marker; the trailing marker keeps it
        // from matching JobCounts' secondary constructor, which takes six Ints only.
        this.cachedConstructor = it
      }
      // Example: {"ENABLED":3,"EXPIRED":1} clears bits 0 and 2, leaving mask0 at ~0x5, so
      // disabled, withdrawn and under_review take their default 0.
      return localConstructor.newInstance(
          enabled,
          disabled,
          expired,
          withdrawn,
          under_review,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: JobCounts?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ENABLED")
    intAdapter.toJson(writer, value.enabled)
    writer.name("DISABLED")
    intAdapter.toJson(writer, value.disabled)
    writer.name("EXPIRED")
    intAdapter.toJson(writer, value.expired)
    writer.name("WITHDRAWN")
    intAdapter.toJson(writer, value.withdrawn)
    writer.name("UNDER_REVIEW")
    // The property under_review is written under UNDER_REVIEW, which matches index 4 in options.
    intAdapter.toJson(writer, value.under_review)
    writer.endObject()
  }

  /**
   * 31 is the exact length of the result: 21 for the prefix, 9 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("JobCounts").append(')')
    }
}
