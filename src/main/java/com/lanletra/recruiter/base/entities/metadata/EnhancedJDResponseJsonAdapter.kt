/*
 * Serializes EnhancedJDResponse as a JSON object with "templates", handled by the Moshi adapter
 * for EnhancedJDTemplates, and "placeholders", a string list. Parsing collects each known key's
 * value, ignores others and records seen keys as cleared bits in mask0. When both keys were seen
 * the constructor is called directly; otherwise it goes through a reflective constructor fetched
 * once and cached. Writing always produces both keys, templates first.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class EnhancedJDResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnhancedJDResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("templates", "placeholders")

    /**
     * Nested objects go through whatever adapter Moshi resolves for EnhancedJDTemplates, so
     * parsing of the inner object is delegated there.
     */
    private val nullableEnhancedJDTemplatesAdapter: JsonAdapter<EnhancedJDTemplates?> =
            moshi.adapter(EnhancedJDTemplates::class.java, emptySet(), "templates")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "placeholders")

    @Volatile
  private var constructorRef: Constructor<EnhancedJDResponse>? = null

  public override fun fromJson(reader: JsonReader): EnhancedJDResponse {
    var mask0 = -1
    var templates: EnhancedJDTemplates? = null
    var placeholders: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          templates = nullableEnhancedJDTemplatesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
          1 -> {
          placeholders = nullableListOfStringAdapter.fromJson(reader)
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
    // 0xfffffffc has bits 0 and 1 clear. An empty object {} leaves mask0 at -1, so both values
    // take their defaults through the reflective path.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EnhancedJDResponse(
        templates = templates,
        placeholders = placeholders
      )
    }
    // The lookup's parameter types must match both properties in declared order, followed by the
    // int mask and the marker type, or getDeclaredConstructor throws.
    val localConstructor: Constructor<EnhancedJDResponse> = this.constructorRef ?:
        EnhancedJDResponse::class.java.getDeclaredConstructor(EnhancedJDTemplates::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      templates,
      placeholders,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EnhancedJDResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templates")
    nullableEnhancedJDTemplatesAdapter.toJson(writer, value_.templates)
    writer.name("placeholders")
    nullableListOfStringAdapter.toJson(writer, value_.placeholders)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EnhancedJDResponse").append(')') }
}
