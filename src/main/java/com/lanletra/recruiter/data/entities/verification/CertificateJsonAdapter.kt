/*
 * Converts Certificate to and from JSON with Moshi. fromJson matches each key by its index in
 * options, passes the value to a delegate adapter for its type, and records in a bit mask which
 * optional keys appeared. The mask decides between the plain constructor and Kotlin's synthetic
 * default-argument constructor, which is looked up once by reflection and cached in
 * constructorRef. toJson writes the seven keys in a fixed order.
 */
package com.lanletra.recruiter.data.entities.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertificateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Certificate>() {

    /**
     * The key order here fixes the indices that selectName returns, and the when branches and mask
     * bits depend on those indices, so any reordering must change all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "label",
        "title",
        "image",
        "imagev2",
        "validation",
        "upfront")

    /**
     * Holds the reflective handle to the default-argument constructor; Volatile makes a stored
     * value visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Certificate>? = null

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * All four nullable string fields share this adapter, although it was created with the label
     * name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "validation")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "upfront")

    override fun fromJson(reader: JsonReader): Certificate {
        var type: String? = null
        var label: String? = null
        var title: String? = null
        var image: String? = null
        var imagev2: String? = null
        var validation: List<String>? = null
        var upfront: Boolean? = null
        // Every bit starts set. Bit n, for n from 1 to 6, is cleared when the key at options index
        // n is read, whatever its value, so a bit still set means that property was absent and
        // takes its Kotlin default. Bit 0, for type, is never cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields in the
                    // payload don't make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // This rejects an explicit null for type; a type key that never appears is
                    // caught after the loop by missingProperty.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1; an explicit null still counts as present and is stored as
                    // null.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    imagev2 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    validation = listOfStringAdapter.fromJson(reader)
                    // An explicit null is rejected, but a missing key leaves bit 5 set so the
                    // emptyList default applies.
                    if (validation == null) {
                        throw Util.unexpectedNull("validation", "validation", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    upfront = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 has bits 1 through 6 cleared, so every optional key was present and the plain
        // constructor needs no defaults. For example, JSON holding only type and label leaves the
        // mask at 0xfffffffd and goes to the else branch.
        if (mask == 0xffffff81.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Certificate(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                label = label,
                title = title,
                image = image,
                imagev2 = imagev2,
                validation = validation as List<String>,
                upfront = upfront
            )
        } else {
            // The synthetic constructor takes the seven properties, then the mask as an int, then
            // a marker argument passed as null; each set mask bit tells it to swap that parameter
            // for its default.
            val localConstructor: Constructor<Certificate> = this.constructorRef ?:
            Certificate::class.java.getDeclaredConstructor(String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                label,
                title,
                image,
                imagev2,
                validation,
                upfront,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Certificate?) {
        if (value == null) {
            // A nullable value must be written through a nullSafe wrapper; this adapter only
            // writes a full object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("imagev2")
        nullableStringAdapter.toJson(writer, value.imagev2)
        writer.name("validation")
        listOfStringAdapter.toJson(writer, value.validation)
        writer.name("upfront")
        nullableBooleanAdapter.toJson(writer, value.upfront)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 33 matches the result's length: 21 characters for the prefix, 11 for
        // Certificate and 1 for the closing parenthesis.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("Certificate")
            .append(')').toString()
    }
}
