/*
 * Converts JSON objects to and from Option using Moshi, with shared string, boolean and int
 * adapters taken from the Moshi instance. fromJson collects values into locals and clears one mask
 * bit per key seen. It uses the direct constructor only when all six were seen, and otherwise uses
 * a reflective defaults constructor cached in constructorRef. toJson writes all six keys back
 * under their JSON names.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
  /**
   * The position of each name is the index that selectName returns and that the when branches
   * below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub_label", "is_selected",
      "is_disabled", "count", "id", "label")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subLabel")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  /**
   * Cached reflective constructor, looked up on the first fromJson call that needs defaults.
   */
  @Volatile
  private var constructorRef: Constructor<Option>? = null

  override fun fromJson(reader: JsonReader): Option {
    var subLabel: String? = null
    var isSelected: Boolean? = null
    var isDisabled: Boolean? = null
    var count: Int? = null
    var optionId: String? = null
    var optionLabel: String? = null
    // All six parameters have defaults and own bits 0 to 5. Reading a key clears its bit, even
    // when its value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // stringAdapter is shared by sub_label, id and label. A repeated key overwrites the
          // earlier value.
          subLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isSelected = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isDisabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          count = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          optionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          optionLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means all six bits are cleared. Example: JSON with only id and label leaves the
    // mask at 0xffffffcf, so the defaults constructor fills the other four fields with null.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Option(
        subLabel = subLabel,
        isSelected = isSelected,
        isDisabled = isDisabled,
        count = count,
        id = optionId,
        label = optionLabel
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the return value
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<Option>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Option::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The mask is passed as the extra int argument, followed by a null marker, matching the
      // parameter list looked up above.
      return localConstructor.newInstance(
          subLabel,
          isSelected,
          isDisabled,
          count,
          optionId,
          optionLabel,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all six keys in a fixed order whatever their values, while fromJson accepts them in
    // any order.
    writer.beginObject()
    writer.name("sub_label")
    stringAdapter.toJson(writer, value_.subLabel)
    writer.name("is_selected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("is_disabled")
    booleanAdapter.toJson(writer, value_.isDisabled)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Option").append(')') }
}
