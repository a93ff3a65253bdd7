/*
 * Reads and writes IndustryField as a JSON object with a required "visible" boolean and an
 * optional "options" list of IdLabelObject. Only options has a mask bit, because visible has no
 * default. A missing visible throws in both construction branches, and a JSON null for it throws
 * while reading. When options is absent, the mask goes to a cached reflective constructor so that
 * its default applies.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IndustryFieldJsonAdapter(moshi: Moshi) : JsonAdapter<IndustryField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  private val nullableListOfIdLabelObjectAdapter: JsonAdapter<List<IdLabelObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IdLabelObject::class.java),
      emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<IndustryField>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IndustryField").append(')')
  }

  override fun fromJson(reader: JsonReader): IndustryField {
    // The value is boxed so that a missing key can be told apart from false.
    var visible: Boolean? = null
    var options: List<IdLabelObject>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options names the key table, because the local variable options hides the field.
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit null is rejected at once with unexpectedNull, which is separate from the
          // missingProperty error raised when the key is absent.
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
              "visible", reader)
        }
        1 -> {
          options = nullableListOfIdLabelObjectAdapter.fromJson(reader)
          // Only bit 1 is ever cleared, because bit 0 belongs to visible, which has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only if options was read. For {"visible":true} the mask stays -1,
    // so the reflective path runs and options defaults to null.
    return if (mask0 == 0xfffffffd.toInt()) {
      IndustryField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    }
    else {
      val localConstructor: Constructor<IndustryField> = this.constructorRef ?:
          IndustryField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IndustryField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("options")
    nullableListOfIdLabelObjectAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
