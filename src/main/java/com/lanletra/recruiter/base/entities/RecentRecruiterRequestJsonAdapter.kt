/*
 * Reads and writes RecentRecruiterRequest as a JSON object with six nullable keys. fromJson reads
 * each key that is present into a local and clears that key's bit in mask1. If every key was seen,
 * it calls the primary constructor; otherwise it calls the Kotlin defaults constructor with the
 * mask, so absent properties take their declared null defaults. toJson always writes all six keys.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecentRecruiterRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentRecruiterRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "recruiter_id", "status", "request_type",
      "rejection_request_shown", "teamIdDetails")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * A single nullable String adapter serves recruiterId, status and requestType.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "recruiterId")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rejectionRequestShown")

  private val teamIdDetailsAdapter: JsonAdapter<TeamIdDetails?> =
      moshi.adapter(TeamIdDetails::class.java, emptySet(), "teamIdDetails")

  @Volatile
  private var constructorRef: Constructor<RecentRecruiterRequest>? = null

  override fun fromJson(reader: JsonReader): RecentRecruiterRequest {
    // -1 sets every bit, and reading key n clears bit n, which is 1, 2, 4, 8, 16 or 32 for the six
    // keys.
    var mask1 = -1
    var id: Long? = null
    var recruiterId: String? = null
    var status: String? = null
    var requestType: String? = null
    var rejectionRequestShown: Int? = null
    var teamIdDetails: TeamIdDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is stored as null and still counts as read.
          id = longAdapter.fromJson(reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          recruiterId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          status = stringAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          requestType = stringAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          rejectionRequestShown = integerAdapter.fromJson(reader)
          mask1 = mask1 and 16.inv()
        }
        5 -> {
          teamIdDetails = teamIdDetailsAdapter.fromJson(reader)
          mask1 = mask1 and 32.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with the low six bits cleared, which is reached only when all six keys appeared.
    if (mask1 == -64) {
      return RecentRecruiterRequest(id, recruiterId, status, requestType, rejectionRequestShown,
          teamIdDetails)
    } else{
      // The parameter types must match the primary constructor in order, followed by the int mask
      // and DefaultConstructorMarker, or the lookup throws NoSuchMethodException. Example: if only
      // id and status are present, mask1 = -1 and 1.inv() and 4.inv() = -6, so set bits 1, 3, 4
      // and 5 give recruiterId, requestType, rejectionRequestShown and teamIdDetails their
      // defaults.
      val localConstructor: Constructor<RecentRecruiterRequest> = this.constructorRef ?:
      RecentRecruiterRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, TeamIdDetails::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(id, recruiterId, status, requestType, rejectionRequestShown, teamIdDetails,
          mask1, null)
    }
  }

  /**
   * Keys are written in the same order as options, with "teamIdDetails" in camel case unlike the
   * other keys.
   */
  override fun toJson(writer: JsonWriter, value_: RecentRecruiterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("recruiter_id")
    stringAdapter.toJson(writer, value_.recruiterId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("request_type")
    stringAdapter.toJson(writer, value_.requestType)
    writer.name("rejection_request_shown")
    integerAdapter.toJson(writer, value_.rejectionRequestShown)
    writer.name("teamIdDetails")
    teamIdDetailsAdapter.toJson(writer, value_.teamIdDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(RecentRecruiterRequest)") }
}
