/*
 * Turns IndustryField into a JSON object with "visible" and "options" and back, with options
 * parsed as a list of IdLabelObject by an adapter from Moshi. fromJson skips unknown keys, throws
 * for a null or absent visible, and clears bit 1 of mask0 when options is read. A mask of
 * 0xfffffffd leads to the direct constructor. Any other mask goes to the defaults constructor,
 * which is looked up once and cached. toJson writes visible, then options.
 */
package com.lanletra.recruiter.data.entitiesv2

import jsonhelpers.JsonWriterHelper
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IndustryFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IndustryField>() {
  /**
   * Positions in this list are the indexes selectName returns; unknown names give -1.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  private val optionsAdapter: JsonAdapter<List<IdLabelObject>> = moshi.adapter<List<IdLabelObject>>(
      Types.newParameterizedType(List::class.java, IdLabelObject::class.java), emptySet(), "options")

  /**
   * Shared across decodes; only the branch for a missing options key fills it.
   */
  @Volatile
  private var constructorRef: Constructor<IndustryField>? = null

  override fun fromJson(reader: JsonReader): IndustryField? {
    // Each bit that stays set tells the defaults constructor to use that parameter's default; only
    // options has one.
    var mask0 = -1
    reader.beginObject()
    var visible: Boolean? = null
    var options: List<IdLabelObject>? = null
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          visible = visibleAdapter.fromJson(reader)
          // Rejects a JSON null for visible at once, naming the field and the reader's path.
          if (visible == null) {
            throw Util.unexpectedNull("visible", "visible", reader)
          }
        }
        1 -> {
          options = optionsAdapter.fromJson(reader)
          // -1 and ~2 gives -3, recorded as 0xfffffffd.
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"visible":true,"extra":1} skips extra, leaves mask0 at -1 and builds the object
    // with options null through reflection.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return IndustryField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<IndustryField> = this.constructorRef ?:
          IndustryField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IndustryField?) {
    // Writing a null value throws, and nullSafe must be used to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    // The helper takes the next key name "options"; the options value itself follows on the next
    // line.
    JsonWriterHelper.writeBooleanAndName(value_.visible, visibleAdapter, writer, "options")
    optionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IndustryField").append(')')
      }
}
