/*
 * Moshi adapter for WorkingDaysField that writes visible and options and reads them back by key
 * index. Only options has a default, so the bit mask in fromJson tracks just that parameter. The
 * defaults constructor, looked up once and cached, is used whenever options was absent.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class WorkingDaysFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkingDaysField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  /**
   * Built from a parameterized List<String> type so the element type survives erasure.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<WorkingDaysField>? = null

  override fun toJson(writer: JsonWriter, value_: WorkingDaysField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 38) {
    append("GeneratedJsonAdapter(").append("WorkingDaysField").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkingDaysField {
    var visible: Boolean? = null
    var options: List<String>? = null
    // Bit 1 stands for options. Bit 0 belongs to visible, which has no default and so is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options names the key table, since the local variable options shadows it.
      when (reader.selectName(this.options)) {
        0 -> {
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
              reader)
        }
        1 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd means bit 1 was cleared, that is, the options key was read, possibly as null.
    // visible is still checked before either constructor runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WorkingDaysField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<WorkingDaysField> = this.constructorRef ?:
          WorkingDaysField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: visible, options, the mask with bit 1 set so
      // options takes its default null, and a null marker.
      return localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
      )
    }
  }
}
