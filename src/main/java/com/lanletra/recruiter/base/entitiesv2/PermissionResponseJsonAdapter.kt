/*
 * Converts PermissionResponse to and from a JSON object with one permissions key, and hands the
 * list itself to a Moshi adapter for List<Permission>. fromJson walks the object's names and
 * records in a bit mask whether permissions was seen. The mask then chooses between the plain
 * constructor and a reflective constructor that applies the Kotlin default.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PermissionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("permissions")

    private val nullableListOfPermissionAdapter: JsonAdapter<List<Permission>?> =
        moshi.adapter<List<Permission>?>(Types.newParameterizedType(List::class.java, Permission::class.java), emptySet(), "permissions")

    @Volatile
    private var constructorRef: Constructor<PermissionResponse>? = null

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(PermissionResponse)") }

    override fun fromJson(reader: JsonReader): PermissionResponse {
        var permissions: List<Permission>? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var _mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, whose name and
            // value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier list, so the last one wins, and an
                    // explicit JSON null is kept as null.
                    permissions = nullableListOfPermissionAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Bit 0 is cleared only when the key appeared, even with a null value, so the plain
        // constructor is enough.
        if (_mask0 == 0xfffffffe.toInt()) {
            return PermissionResponse(
                permissions = permissions,
            )
        } else {
            // When the key is absent the mask stays 0xffffffff, and the set bit 0 makes this
            // constructor use the default null. The Constructor lookup is cached in constructorRef
            // after the first use.
            val localConstructor: Constructor<PermissionResponse> = this.constructorRef ?:
                PermissionResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(permissions, _mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PermissionResponse?) {
        // Null is refused here, so a nullable value has to go through a null-safe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permissions")
        nullableListOfPermissionAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }
}
