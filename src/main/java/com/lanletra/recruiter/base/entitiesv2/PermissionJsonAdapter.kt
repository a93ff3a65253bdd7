/*
 * Converts Permission to and from a JSON object with the keys resource and action, both nullable
 * strings that share one adapter. fromJson clears a bit for each key it sees. If both keys
 * appeared, it calls the normal constructor. Otherwise it hands the mask to a default-filling
 * constructor, which it finds by reflection once and keeps in constructorRef.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PermissionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Permission>() {
  /**
   * selectName gives 0 for resource and 1 for action, which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resource", "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resource")

  @Volatile
  private var constructorRef: Constructor<Permission>? = null

  override fun toJson(writer: JsonWriter, value_: Permission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resource")
    nullableStringAdapter.toJson(writer, value_.resource)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Permission {
    var resource: String? = null
    var action: String? = null
    // A bit that is still set marks a parameter that keeps its default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resource = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          action = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4. If only action is present, mask is -3, so bit 0 stays
    // set and resource takes its default.
    if (mask == -4) {
      return Permission(
          resource = resource,
          action = action
      )
    }
    // Some values are missing: use the synthetic constructor that fills in the defaults.
    val localConstructor: Constructor<Permission> = constructorRef
        ?: Permission::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // The trailing null fills the marker parameter, and the mask tells the constructor which
    // arguments to replace with their defaults.
    return localConstructor.newInstance(resource, action, mask, null)
  }

  override fun toString(): String = "GeneratedJsonAdapter(Permission)"
}
