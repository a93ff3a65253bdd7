/*
 * Converts a JSON object with AppCompanyCompanyId, id, client_address and client_name into a
 * Client and back. One Int adapter serves both numeric keys and one String adapter both text keys.
 * fromJson tracks in a bit mask which keys appeared. It calls the primary constructor when all
 * four did, and otherwise the cached reflective default-argument constructor, which fills absent
 * properties with null; toJson writes all four keys in the same order.
 */
package com.lanletra.recruiter.base.entities.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ClientJsonAdapter(moshi: Moshi) : JsonAdapter<Client>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AppCompanyCompanyId", "id",
      "client_address", "client_name")

  /**
   * The name passed here is only the first property this adapter serves; id uses the same
   * instance.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appCompanyCompanyId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clientAddress")

  @Volatile
  private var constructorRef: Constructor<Client>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(Client)"

  override fun fromJson(reader: JsonReader): Client {
    var appCompanyCompanyId: Int? = null
    var id: Int? = null
    var clientAddress: String? = null
    var clientName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // AppCompanyCompanyId
          appCompanyCompanyId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          // id
          id = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          // client_address
          clientAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          // client_name
          clientName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xFFFFFFF0.toInt()) {
      return Client(
        appCompanyCompanyId = appCompanyCompanyId,
        id = id,
        clientAddress = clientAddress,
        clientName = clientName
      )
    } else {
      // The parameter types must match the default-argument constructor exactly: the four boxed
      // property types, then the int mask and the marker. The Client(seen0, ...) constructor has a
      // primitive int first, so it is not picked.
      val localConstructor: Constructor<Client> = this.constructorRef ?:
          Client::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The marker argument is null, and mask0 tells the constructor which values to replace with
      // defaults. For example, if id and client_name are missing, mask0 is 0xFFFFFFFA and both
      // come out null.
      return localConstructor.newInstance(
          appCompanyCompanyId,
          id,
          clientAddress,
          clientName,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Client?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AppCompanyCompanyId")
    integerAdapter.toJson(writer, value.appCompanyCompanyId)
    writer.name("id")
    integerAdapter.toJson(writer, value.id)
    writer.name("client_address")
    stringAdapter.toJson(writer, value.clientAddress)
    writer.name("client_name")
    stringAdapter.toJson(writer, value.clientName)
    writer.endObject()
  }
}
