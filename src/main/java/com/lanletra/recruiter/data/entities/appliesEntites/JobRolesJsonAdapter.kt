/*
 * Converts JobRoles to and from JSON through shared Moshi adapters for boxed Int, String and
 * Boolean values. fromJson reads the object once, keeping each known key's value and clearing that
 * key's bit in a mask. It then picks the plain constructor or Kotlin's defaults constructor from
 * that mask, caching the latter after one reflective lookup. toJson writes all six keys in a fixed
 * order.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobRolesJsonAdapter(moshi: Moshi) : JsonAdapter<JobRoles>()  {
    /**
     * The key order fixes what selectName returns: 0 for user_id up to 5 for launch_only, matching
     * the branches in fromJson.
     */
    private val options :JsonReader.Options = JsonReader.Options.of("user_id", "helptext", "timeline", "id", "title", "launch_only")
    /**
     * One boxed Integer adapter serves userId, timeline and id alike.
     */
    private val nullableIntAdapter : JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")
    private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "helptext")
    private val nullableBooleanAdapter : JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "launchOnly")
    /**
     * Volatile makes the cached constructor visible to other threads; two first calls racing may
     * each look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<JobRoles>? = null


    override fun fromJson(reader: JsonReader): JobRoles {
        // All bits set; each key read clears its own low bit, so bits still set mark properties
        // the constructor must default.
        var mask = -1
        var userId: Int? = null
        var helptext: String? = null
        var timeline: Int? = null
        var id: Int? = null
        var title: String? = null
        var launchOnly: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit and counts as present; a repeated
                    // key overwrites the earlier value.
                    userId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    helptext = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timeline = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    launchOnly = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low six bits cleared is -64, so every key appeared. With only id and title
        // present, mask is -1 with bits 8 and 0x10 cleared, which is -25, and this branch is
        // skipped.
        if (mask == -64) {
            return JobRoles(userId, helptext, timeline, id, title, launchOnly)
        }
        // Some properties were absent: the defaults constructor fills them in from the mask.
        val localConstructor: Constructor<JobRoles> = this.constructorRef
            ?: JobRoles::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask tell the defaults constructor which arguments to replace with declared
        // defaults; the final null fills the marker parameter.
        return localConstructor.newInstance(userId, helptext, timeline, id, title, launchOnly, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: JobRoles?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are passed on too; whether a null entry reaches the output depends on
        // the writer's serializeNulls setting.
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value_.userId)
        writer.name("helptext")
        nullableStringAdapter.toJson(writer, value_.helptext)
        writer.name("timeline")
        nullableIntAdapter.toJson(writer, value_.timeline)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("launch_only")
        nullableBooleanAdapter.toJson(writer, value_.launchOnly)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("JobRoles")
            append(')')
        }
    }


}
