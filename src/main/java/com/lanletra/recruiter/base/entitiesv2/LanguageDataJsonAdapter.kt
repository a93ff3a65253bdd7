/*
 * Reads and writes LanguageData as a JSON object with optional "id" and "label" keys, using
 * boxed-Int and String adapters from Moshi. fromJson clears one mask0 bit for each key it meets.
 * When both keys appeared it calls the constructor directly. Otherwise it uses a cached reflective
 * lookup of Kotlin's defaults constructor, so missing keys get their declared defaults. Unknown
 * keys are skipped.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LanguageDataJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can be read and written for the
     * nullable id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    public override fun toJson(writer: JsonWriter, value_: LanguageData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("LanguageData").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<LanguageData>? = null
    public override fun fromJson(reader: JsonReader): LanguageData {
        var id: Int? = null
        var label: String? = null
        // Bit 0 tracks "id" and bit 1 tracks "label". A set bit means the key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@LanguageDataJsonAdapter.options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared. For {"id":3}, mask0 is 0xfffffffe, so the
        // reflective path gives label its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            LanguageData(
                id = id,
                label = label
              )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<LanguageData> = this.constructorRef ?:
                LanguageData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                id,
                label,
                mask0,
                null
            )
        }
    }
}
