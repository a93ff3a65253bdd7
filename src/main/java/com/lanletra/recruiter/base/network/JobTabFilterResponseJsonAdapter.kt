/*
 * Converts JSON objects to and from JobTabFilterResponse using Moshi. It uses string, boolean and
 * option-list adapters that it takes from the Moshi instance at construction. fromJson reads keys
 * in any order into locals and records in a bit mask whether the defaulted parameter was seen. It
 * then calls either the plain constructor or a defaults constructor found by reflection and cached
 * in constructorRef. toJson writes the four keys in a fixed order.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JobTabFilterResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<JobTabFilterResponse>() {
  /**
   * The order here gives selectName its indices 0 to 3, so reordering these names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "multi_select",
      "options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "multiSelect")

  private val optionListAdapter: JsonAdapter<List<Option>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Option::class.java), emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<JobTabFilterResponse>? = null

  override fun fromJson(reader: JsonReader): JobTabFilterResponse {
    var tabId: String? = null
    var tabLabel: String? = null
    var multiSelect: Boolean? = null
    var options: List<Option>? = null
    // Starts with every bit set, and a cleared bit means that parameter was read. Only options
    // (bit 3, value 8) has a default, so it is the only bit ever cleared.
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
          // An explicit JSON null fails here with unexpectedNull, while an absent key fails later
          // with missingProperty.
          tabId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          tabLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
              "label", reader)
        }
        2 -> multiSelect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiSelect", "multi_select", reader)
        3 -> {
          options = optionListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with options present, the mask is -1 with bit 3 cleared, 0xfffffff7, so the
    // ordinary constructor runs. Without it, the mask stays -1 and the defaults constructor
    // receives it, filling options with null.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JobTabFilterResponse(
        id = tabId ?: throw Util.missingProperty("id", "id", reader),
        label = tabLabel ?: throw Util.missingProperty("label", "label", reader),
        multiSelect = multiSelect ?: throw Util.missingProperty("multiSelect", "multi_select",
            reader),
        options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the return value
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<JobTabFilterResponse>? = this.constructorRef
      if (localConstructor == null) {
        localConstructor = JobTabFilterResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The required-field checks also run on this path, so a missing id, label or multi_select
      // fails before the constructor is invoked.
      return localConstructor.newInstance(
          tabId ?: throw Util.missingProperty("id", "id", reader),
          tabLabel ?: throw Util.missingProperty("label", "label", reader),
          multiSelect ?: throw Util.missingProperty("multiSelect", "multi_select", reader),
          options,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: JobTabFilterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("multi_select")
    booleanAdapter.toJson(writer, value_.multiSelect)
    // options is always named, even when null, and the null is handed to the list adapter.
    writer.name("options")
    optionListAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JobTabFilterResponse").append(')') }
}
