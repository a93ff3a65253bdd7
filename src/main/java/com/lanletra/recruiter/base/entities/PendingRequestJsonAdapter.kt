/*
 * Maps PendingRequest to and from a JSON object with four string keys, subTitle, type, title and
 * status. All of them go through one shared String adapter. While reading, a bit mask notes which
 * keys were present, and that mask decides between two paths. If all four were present, the
 * primary constructor is called. Otherwise Kotlin's default-argument constructor is called by
 * reflection, so the absent properties get their declared default of null. Writing produces the
 * four names in the same order as the options list.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

/** A [com.squareup.moshi.JsonAdapter] for [PendingRequest]. */
class PendingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PendingRequest>() {
    /**
     * The position of each key here is the number selectName returns and the when in fromJson
     * branches on, so reordering the list without reordering the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subTitle", "type", "title", "status")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subTitle")
    @Volatile
    private var constructor: Constructor<PendingRequest>? = null

    override fun toString(): String = PreferenceUtils.buildString(36, "GeneratedJsonAdapter(PendingRequest)")

    override fun fromJson(reader: JsonReader): PendingRequest {
        reader.beginObject()
        var subTitle: String? = null
        var type: String? = null
        var title: String? = null
        var status: String? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped together with its whole value, nested
                    // objects or arrays included. Its mask bit stays as it was.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    // A present key whose JSON value is null still clears the bit, so it counts as
                    // read even though the property ends up null.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // All four keys read leaves 0xfffffff0. Input with only title and status gives 0xfffffff3,
        // which takes the reflective branch with subTitle and type defaulted.
        return if (mask == 0xfffffff0.toInt()) {
            PendingRequest(
                subTitle = subTitle,
                type = type,
                title = title,
                status = status,
            )
        } else {
            // The volatile field is read once into a local, so the null check and the call use one
            // value. Two threads may both perform the lookup, and whichever stores last is kept.
            val localConstructor: Constructor<PendingRequest>? = this.constructor
            val constructor = localConstructor
                ?: PendingRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            constructor.newInstance(subTitle, type, title, status, mask, null)
        }
    }

    /**
     * A null value is rejected here, and nullSafe() is the wrapper that handles a null
     * PendingRequest.
     */
    override fun toJson(writer: JsonWriter, value_: PendingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
