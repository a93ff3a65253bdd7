/*
 * Moshi adapter for FileResponse. fromJson reads the object once, sends each known key to the
 * string or integer adapter, and clears that key's bit in a mask. With all four keys present it
 * calls the primary constructor. Otherwise it calls the synthetic defaults constructor, found by
 * reflection once and then cached, and passes it the mask. toJson writes the four keys in
 * declaration order.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
        .of("url", "thumbnailUrl", "resume_name", "profile_completeness")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * A single adapter instance serves the only Int property.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "profileCompleteness")

    @Volatile
    private var constructorRef: Constructor<FileResponse>? = null

    override fun fromJson(reader: JsonReader): FileResponse {
        var url: String? = null
        var thumbnailUrl: String? = null
        var resumeName: String? = null
        var profileCompleteness: Int? = null
        // Each property read from JSON clears its bit; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            // -1 means a key that is not listed, so both its name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    resumeName = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // A duplicate key overwrites the earlier value, and its bit is already clear.
                    profileCompleteness = integerAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means bits 1, 2, 4 and 8 were cleared. A body with only url and resume_name ends
        // with mask -6 and uses the reflective constructor, which defaults thumbnailUrl and
        // profileCompleteness to null.
        if (mask == -16) {
            return FileResponse(
                url = url,
                thumbnailUrl = thumbnailUrl,
                resumeName = resumeName,
                profileCompleteness = profileCompleteness
            )
        } else {
            var localConstructor: Constructor<FileResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must line up with FileResponse's synthetic constructor:
                // three String?, one Int?, the Int mask, then the marker.
                localConstructor = FileResponse::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer::class.javaObjectType,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                )
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(url, thumbnailUrl, resumeName, profileCompleteness, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("url")
            stringAdapter.toJson(writer, value_.url)
            writer.name("thumbnailUrl")
            stringAdapter.toJson(writer, value_.thumbnailUrl)
            writer.name("resume_name")
            stringAdapter.toJson(writer, value_.resumeName)
            writer.name("profile_completeness")
            integerAdapter.toJson(writer, value_.profileCompleteness)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FileResponse" + ')'
    }
}
