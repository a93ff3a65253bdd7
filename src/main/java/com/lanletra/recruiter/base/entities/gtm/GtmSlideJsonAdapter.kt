/*
 * Converts GtmSlide to and from a JSON object with the keys id, image and headings, passing each
 * value to a nested Moshi adapter. fromJson accepts the keys in any order and records in a bit
 * mask which ones appeared. It then builds the object through either the plain constructor or a
 * reflective constructor that fills defaults. toJson writes all three names in a fixed order.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GtmSlideJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GtmSlide>() {
    /**
     * The order here fixes the indexes that selectName returns (0 for id, 1 for image, 2 for
     * headings), and these must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "headings")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val imageAdapter: JsonAdapter<GtmImage?> = moshi.adapter(GtmImage::class.java, emptySet(), "image")
    private val headingsAdapter: JsonAdapter<List<GtmHeading>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GtmHeading::class.java), emptySet(), "headings")

    /**
     * Looked up only when an object first arrives with a key missing, then reused; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<GtmSlide>? = null

    override fun fromJson(reader: JsonReader): GtmSlide {
        var id: Int? = null
        var image: GtmImage? = null
        var headings: List<GtmHeading>? = null
        // All bits start set. A key clears its bit even when its value is JSON null, so an
        // explicit null stays null and does not take the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    image = imageAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    headings =
                        headingsAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 has bits 0 to 2 clear, which happens only after all three keys were read.
        if (mask0 == -8) {
            return GtmSlide(
                id = id,
                image = image,
                headings = headings,
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = constructorRef
        val constructor =
            localConstructor ?: GtmSlide::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, GtmImage::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: if only id is present the mask is -2, so bits 1 and 2 stay set and image and
        // headings take their declared defaults.
        return constructor.newInstance(
            id,
            image,
            headings,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GtmSlide?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("headings")
        headingsAdapter.toJson(writer, value_.headings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GtmSlide)"
}
