/*
 * Reads and writes Asset as a JSON object with id and label keys. fromJson clears one mask bit per
 * key found. It calls the plain constructor when both keys were present, and otherwise the cached
 * constructor that fills defaults from the mask. toJson always writes both keys.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@JvmSuppressWildcards
class AssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Asset>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    @Volatile
    private var constructorRef: Constructor<Asset>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(Asset)"

    public override fun fromJson(reader: JsonReader): Asset {
        var id: Int? = null
        var label: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    mask0 = (mask0) and (1.inv())
                }

                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and (2.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 clear. A body holding only label gives mask0 0xfffffffe, so
        // the reflective constructor supplies the null default for id.
        return if (mask0 == 0xfffffffc.toInt()) {
            Asset(
                id = id,
                label = label
            )
        } else {
            // constructorRef is volatile and filled on first use, so later calls skip the
            // reflective lookup.
            val localConstructor: Constructor<Asset> = this.constructorRef ?: Asset::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(id, label, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: Asset?) {
        // A null Asset throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
