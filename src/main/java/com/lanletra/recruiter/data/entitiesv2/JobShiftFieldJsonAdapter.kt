/*
 * Converts JobShiftField to and from a JSON object with a required boolean visible and an optional
 * string list options. fromJson reads both keys and uses a bit mask to track whether options
 * appeared. It then calls the two-argument constructor directly, or, when options was absent, a
 * cached reflective constructor that lets Kotlin apply the default. toJson always writes both
 * keys.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class JobShiftFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobShiftField>() {
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "visible")

  /**
   * The list adapter is nullable, so an explicit options null is accepted, unlike a null visible.
   */
  private val optionsAdapter: JsonAdapter<MutableList<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "options")

  // Cached synthetic constructor used when "options" falls back to its default.
  @Volatile
  private var constructorRef: Constructor<JobShiftField>? = null

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "JobShiftField" + ")"
  }

  override fun fromJson(reader: JsonReader): JobShiftField {
    var visible: Boolean? = null
    var options: MutableList<String>? = null
    // All bits set means every defaultable parameter is still missing. Bit 1, with value 2, stands
    // for options, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          visible = visibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
              "visible", reader)
        }
        1 -> {
          options = optionsAdapter.fromJson(reader)
          // "options" was present, so its default is not needed.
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
    // With options present, -1 and 0xfffffffd leaves exactly 0xfffffffd (-3), so the plain
    // constructor runs. With options absent, mask0 stays -1 and the else branch passes it on so
    // that the default applies.
    if (mask0 == 0xfffffffd.toInt()) {
      return JobShiftField(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options)
    } else {
      // The two extra parameters are the default-argument mask and a marker that Kotlin adds to
      // such constructors. The marker is passed as null, and the lookup is cached after its first
      // use.
      val localConstructor: Constructor<JobShiftField> = this.constructorRef
          ?: JobShiftField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JobShiftField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    visibleAdapter.toJson(writer, value.visible)
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
