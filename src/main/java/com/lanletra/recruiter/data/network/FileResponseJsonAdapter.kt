/*
 * Converts between a JSON object and a FileResponse for Moshi. fromJson matches four keys by
 * index, clears a mask bit for each one read and skips unknown names. It then builds the result
 * directly when all four were present, or reflectively with the mask otherwise. toJson writes the
 * four keys back under their JSON names.
 */
package com.lanletra.recruiter.data.network

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
public class FileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileResponse>() {
    /**
     * Index 3 maps to profileCompleteness, the only integer property; the other three indices use
     * the string adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnailUrl",
        "resume_name", "profile_completeness")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "profileCompleteness")

    /**
     * Lazily set on the first fromJson call that lacks a key, then reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<FileResponse>? = null

    public override fun fromJson(reader: JsonReader): FileResponse {
        var url: String? = null
        var thumbnailUrl: String? = null
        var resumeName: String? = null
        var profileCompleteness: Int? = null
        // Bits 0 to 3 stand for url, thumbnailUrl, resume_name and profile_completeness; each is
        // cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    resumeName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    profileCompleteness = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present gives 0xfffffff0. If only url is read, just bit 0 is cleared,
        // giving 0xfffffffe, and the reflective constructor fills the other three with their null
        // defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return FileResponse(
                url = url,
                thumbnailUrl = thumbnailUrl,
                resumeName = resumeName,
                profileCompleteness = profileCompleteness
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: FileResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // Parameter order here must match the getDeclaredConstructor types above: three
            // strings, one boxed Int, then the mask and a null marker.
            return localConstructor.newInstance(url,
                    thumbnailUrl,
                    resumeName,
                    profileCompleteness,
                    mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: FileResponse?) {
        // Throws on a null object; wrapping with nullSafe lets callers write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("resume_name")
        stringAdapter.toJson(writer, value.resumeName)
        writer.name("profile_completeness")
        integerAdapter.toJson(writer, value.profileCompleteness)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("FileResponse").append(')')
        }
}
