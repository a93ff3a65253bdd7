/*
 * Converts Video to and from a JSON object with the keys videoUrl, thumbnailUrl, autoPlay, title
 * and subtitle. One String adapter handles the four text fields and a Boolean adapter handles
 * autoPlay. fromJson skips unrecognized keys, records the keys present in a bit mask and rejects a
 * JSON null for autoPlay. It then chooses the direct constructor or a cached reflective defaults
 * constructor. toJson writes all five keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {

    private val options = JsonReader.Options.of("videoUrl", "thumbnailUrl", "autoPlay", "title", "subtitle")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "videoUrl")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "autoPlay")

    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()

        var videoUrl: String? = null
        var thumbnailUrl: String? = null
        // This is a placeholder value. When the key is missing, bit 2 stays set and the defaults
        // constructor supplies the declared false.
        var autoPlay = false
        var title: String? = null
        var subtitle: String? = null
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { videoUrl = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { thumbnailUrl = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                // autoPlay is a non-null Boolean property, so an explicit null raises
                // JsonDataException with the reader path instead of falling back to the default.
                2 -> {
                    autoPlay = booleanAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'autoPlay' was null at ${reader.path}")
                    mask = mask and 4.inv()
                }
                3 -> { title = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { subtitle = stringAdapter.fromJson(reader); mask = mask and 16.inv() }
            }
        }
        reader.endObject()

        // -32 is ~31, meaning all five bits were cleared. Example:
        // {"videoUrl":"a","autoPlay":true} gives -1 and ~1 and ~4 = -6, so bits 1, 3 and 4 stay
        // set and thumbnailUrl, title and subtitle take their null defaults.
        return if (mask == -32) {
            Video(videoUrl, thumbnailUrl, autoPlay, title, subtitle)
        } else {
            val ctor = constructorRef ?: Video::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            ctor.newInstance(videoUrl, thumbnailUrl, autoPlay, title, subtitle, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Video?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("autoPlay")
        // autoPlay is always written as a boolean, because the property cannot be null.
        booleanAdapter.toJson(writer, value.autoPlay)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Video>? = null
    override fun toString(): String = "GeneratedJsonAdapter(Video)"
}
