/*
 * Converts TrackingIdApiMaps to and from JSON objects keyed by its property names. fromJson reads
 * fields in any order into locals and clears a bit in mask0 for each optional field it sees. When
 * all optional fields appeared it calls the primary constructor; otherwise it calls the Kotlin
 * synthetic defaults constructor, found by reflection and cached in constructorRef. trackingId and
 * apiName must be present and non-null. toJson writes all six names in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TrackingIdApiMapsJsonAdapter (moshi: Moshi) : JsonAdapter<TrackingIdApiMaps>() {

  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering the names changes which field each case fills.
   */
  private val options: JsonReader.`Options` = JsonReader.`Options`.of("trackingId", "apiName",
      "verb", "key", "position", "sessionDependent")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "trackingId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "verb")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "key")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "sessionDependent")

  /**
   * Looked up the first time a call needs the defaults path, then reused. It is volatile, so a
   * value stored by one thread is seen by the others.
   */
  @Volatile
  @Suppress("unused")
  private var constructorRef: Constructor<TrackingIdApiMaps>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("TrackingIdApiMaps").append(')') }

  override fun fromJson(reader: JsonReader): TrackingIdApiMaps {
    reader.beginObject()

    var trackingId: String? = null
    var apiName: String? = null
    var verb: String? = null
    var key: List<String>? = null
    var position: String? = null
    var sessionDependent: Boolean? = null
    // Starts with every bit set. Bit n stands for constructor parameter n, and a bit still set
    // tells the synthetic constructor to use that parameter's default. Only bits 2 to 5 are ever
    // cleared, because trackingId and apiName have no default.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
       -1 -> {
          // selectName returns -1 for a name that is not in options. The name must be consumed
          // before its value can be skipped, so unknown fields are ignored.
          reader.skipName()
          reader.skipValue()
       }
        0 -> {
          trackingId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once; a field that is missing altogether is caught
          // later by missingProperty.
          if (trackingId == null) {
            throw Util.unexpectedNull("trackingId", "trackingId", reader)
          }
        }
        1 -> {
          apiName = stringAdapter.fromJson(reader)
          if (apiName == null) {
            throw Util.unexpectedNull("apiName", "apiName", reader)
          }
        }
        2 -> {
          verb = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null is passed through
          // as given rather than replaced by the default.
          mask0 = mask0.and(0xfffffffb.toInt())
        }
        3 -> {
          key = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffff7.toInt())
        }
        4 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0.and(0xffffffef.toInt())
        }
        5 -> {
          sessionDependent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0.and(0xffffffdf.toInt())
        }
    }
    }
    reader.endObject()
    // 0xffffffc3 leaves only bits 0 and 1 set, which means all four optional fields appeared. For
    // example, JSON with only trackingId, apiName and verb leaves 0xfffffffb, so the reflective
    // path runs and key, position and sessionDependent take their defaults.
    return if (mask0 == 0xffffffc3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TrackingIdApiMaps(
         trackingId = trackingId ?: throw Util.missingProperty("trackingId", "trackingId", reader),
         apiName = apiName ?: throw Util.missingProperty("apiName", "apiName", reader),
         verb = verb,
         key = key,
         position = position,
         sessionDependent = sessionDependent
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "LocalVariableName")
      val localConstructorRef = this.constructorRef
          ?: TrackingIdApiMaps::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter.
      localConstructorRef.newInstance(
        trackingId ?: throw Util.missingProperty("trackingId", "trackingId", reader),
        apiName ?: throw Util.missingProperty("apiName", "apiName", reader),
        verb,
        key,
        position,
        sessionDependent,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackingIdApiMaps?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingId")
    stringAdapter.toJson(writer, value_.trackingId)
    writer.name("apiName")
    stringAdapter.toJson(writer, value_.apiName)
    writer.name("verb")
    nullableStringAdapter.toJson(writer, value_.verb)
    writer.name("key")
    nullableListOfStringAdapter.toJson(writer, value_.key)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.name("sessionDependent")
    nullableBooleanAdapter.toJson(writer, value_.sessionDependent)
    writer.endObject()
  }
}
