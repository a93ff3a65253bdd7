/*
 * Reads and writes TrackingIdMapsResponse using the snake_case keys tracking_id, session_dependent
 * and apis. All three fields are nullable and have defaults, so fromJson never rejects a null or
 * missing field. It records which keys appeared in mask0 and then picks either the primary
 * constructor or the reflective defaults constructor. The apis list is handled by a Moshi adapter
 * for List<TrackingIdApi>.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TrackingIdMapsResponseJsonAdapter (moshi: Moshi) :
    JsonAdapter<TrackingIdMapsResponse>() {

  /**
   * Positions match the cases in fromJson: 0 is tracking_id, 1 is session_dependent and 2 is apis.
   */
  private val options: JsonReader.`Options` = JsonReader.`Options`.of("tracking_id",
      "session_dependent", "apis")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "trackingId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "sessionDependent")

  private val nullableListOfTrackingIdApiAdapter: JsonAdapter<List<TrackingIdApi>?> =
      moshi.adapter<List<TrackingIdApi>?>(Types.newParameterizedType(List::class.java, TrackingIdApi::class.java),
      emptySet(), "apiList")

  @Volatile
  @Suppress("unused")
  private var constructorRef: Constructor<TrackingIdMapsResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TrackingIdMapsResponse").append(')') }

  override fun fromJson(reader: JsonReader): TrackingIdMapsResponse {
    reader.beginObject()

    var trackingId: String? = null
    var sessionDependent: Boolean? = null
    var apiList: List<TrackingIdApi>? = null
    // Bits 0 to 2 cover the three parameters; any bit still set at the end makes the synthetic
    // constructor use that parameter's default.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
       -1 -> {
          reader.skipName()
          reader.skipValue()
       }
        0 -> {
          trackingId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffffe.toInt())
        }
        1 -> {
          sessionDependent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffffd.toInt())
        }
        2 -> {
          apiList = nullableListOfTrackingIdApiAdapter.fromJson(reader)
          mask0 = mask0.and(0xfffffffb.toInt())
        }
    }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits were cleared. An empty object leaves -1, and a body with
    // only apis leaves 0xfffffffc, so tracking id and session flag fall back to their null
    // defaults through reflection.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TrackingIdMapsResponse(
         trackingId = trackingId,
         sessionDependent = sessionDependent,
         apiList = apiList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "LocalVariableName")
      val localConstructorRef = this.constructorRef
          ?: TrackingIdMapsResponse::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType!!,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // There are no missingProperty checks here, because every parameter may be null and the mask
      // decides which ones are defaulted.
      localConstructorRef.newInstance(trackingId, sessionDependent, apiList, mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TrackingIdMapsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written under their JSON names, matching options, so the output reads back through
    // fromJson.
    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value_.trackingId)
    writer.name("session_dependent")
    nullableBooleanAdapter.toJson(writer, value_.sessionDependent)
    writer.name("apis")
    nullableListOfTrackingIdApiAdapter.toJson(writer, value_.apiList)
    writer.endObject()
  }
}
