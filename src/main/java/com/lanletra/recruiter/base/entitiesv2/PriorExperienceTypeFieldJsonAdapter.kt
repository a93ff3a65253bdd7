/*
 * Converts between JSON objects and PriorExperienceTypeField using the keys visible,
 * priority_order, type_label and options, with one delegate adapter per property type taken from
 * the shared Moshi. fromJson reads the object once and records in a bitmask which optional keys
 * appeared. It then calls either the primary constructor or a cached reflective defaults
 * constructor. visible is required, while the other three may be null or absent. toJson writes the
 * same four keys back in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import util.PreferenceUtils

internal class PriorExperienceTypeFieldJsonAdapter(moshi: Moshi) : JsonAdapter<PriorExperienceTypeField>() {
  /**
   * selectName returns indices in this order, so 0 is visible and 3 is options; reordering these
   * names means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "priority_order", "type_label", "options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "visible")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "priorityOrder")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "typeLabel")

  private val nullableListOfPriorExperienceAdapter: JsonAdapter<List<PriorExperience>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriorExperience::class.java), emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<PriorExperienceTypeField>? = null

  public override fun toString(): String =
      PreferenceUtils.buildString(46, "GeneratedJsonAdapter(PriorExperienceTypeField)")

  public override fun fromJson(reader: JsonReader): PriorExperienceTypeField {
    reader.beginObject()
    var visible2: Boolean? = null
    var priorityOrder3: Boolean? = null
    var typeLabel4: String? = null
    var options5: List<PriorExperience>? = null
    // A cleared bit marks an optional property that was present in the JSON.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped as both name and value, so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          visible2 = booleanAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, while an absent key is only reported as
          // missing after the loop.
          if (visible2 == null) {
            throw Util.unexpectedNull("visible", "visible", reader)
          }
        }
        1 -> {
          priorityOrder3 = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          typeLabel4 = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          options5 = nullableListOfPriorExperienceAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        else -> continue
      }
    }
    reader.endObject()
    // Each present optional key clears one of bits 2, 4 and 8 from -1, so -15 means all three
    // appeared; the bit for visible is never cleared.
    if (mask == -15) {
      return visible2?.let {
        PriorExperienceTypeField(it, priorityOrder3, typeLabel4, options5)
      } ?: throw Util.missingProperty("visible", "visible", reader)
    } else {
      // Example: JSON with only visible and type_label leaves mask at -5, so bits 2 and 8 stay set
      // and the constructor applies defaults for priorityOrder and options.
      var constructorRef = this.constructorRef
      if (constructorRef == null) {
        constructorRef = PriorExperienceTypeField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType, String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return visible2?.let {
        // The trailing null fills the marker parameter that identifies the defaults constructor.
        constructorRef.newInstance(visible2, priorityOrder3, typeLabel4, options5, mask, null)
      } ?: throw Util.missingProperty("visible", "visible", reader)
    }
  }

  /**
   * A null value throws instead of writing JSON null, so nullable use needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PriorExperienceTypeField?) {
    value_?.let {
      writer.beginObject()
      writer.name("visible")
      booleanAdapter.toJson(writer, value_.visible)
      writer.name("priority_order")
      nullableBooleanAdapter.toJson(writer, value_.priorityOrder)
      writer.name("type_label")
      nullableStringAdapter.toJson(writer, value_.typeLabel)
      writer.name("options")
      nullableListOfPriorExperienceAdapter.toJson(writer, value_.options)
      writer.endObject()
    }
    ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
}
