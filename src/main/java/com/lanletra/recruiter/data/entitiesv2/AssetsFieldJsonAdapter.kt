/*
 * Turns an AssetsField into a JSON object with the names "visible" and "options" and back, passing
 * the values to a Boolean adapter and a List<Asset> adapter obtained from the given Moshi.
 * fromJson gathers values in any order and skips unknown names. It then uses the plain constructor
 * if "options" appeared, and otherwise a defaults constructor found by reflection and cached.
 * toJson always writes both names, "visible" first.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssetsFieldJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsField>() {

  private val options: Options = Options.of("visible", "options")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "visible")

  private val nullableListOfAssetAdapter: JsonAdapter<List<Asset>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java), emptySet(), "options")

  @Volatile
  private var nullableAnyRef: Constructor<AssetsField>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AssetsField)"

  override fun fromJson(reader: JsonReader): AssetsField {
    var visible: Boolean? = null
    var options: List<Asset>? = null
    // mask0 starts with every bit set, and only bit 1, worth 2, is ever cleared, when "options" is
    // read: -1 and 2.inv() gives -3, which is 0xFFFFFFFD, the value tested after the loop.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The Options table is reached through this. because the local options variable shadows it;
      // selectName yields 0 for "visible", 1 for "options" and -1 for anything else.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible",
            reader)
      1 -> {
        options = nullableListOfAssetAdapter.fromJson(reader)
        mask0 = mask0 and 2.inv()
      }
      }
    }
    reader.endObject()
    return if (mask0 == 0xFFFFFFFD.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AssetsField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.nullableAnyRef ?:
          AssetsField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.nullableAnyRef = it }
      localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AssetsField?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value.visible)
    writer.name("options")
    nullableListOfAssetAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
