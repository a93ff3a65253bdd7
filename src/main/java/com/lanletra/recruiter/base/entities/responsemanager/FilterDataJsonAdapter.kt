/*
 * Reads and writes FilterData, handing options to a Bucket list adapter and type to a String
 * adapter from Moshi. fromJson records in mask0 which of the two keys appeared. If either key is
 * missing, it calls FilterData's defaults constructor, found by reflection and cached in
 * constructorRef. toJson always writes both keys.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class FilterDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "type")

    private val bucketListAdapter: JsonAdapter<List<Bucket>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Bucket::class.java), emptySet(), "filters")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    @Volatile
    private var constructorRef: Constructor<FilterData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FilterData").append(')') }

    override fun fromJson(reader: JsonReader): FilterData {
        var filters: List<Bucket>? = null
        var type: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    filters = bucketListAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. If only type is
        // sent, mask0 is -3 and the reflective branch runs. Because both defaults in FilterData
        // are null, an absent key and an explicit null give the same value either way.
        if (mask0 == -4) {
            return FilterData(
                filters = filters,
                type = type
            )
        } else {
            // The parameter list is the two fields, one primitive int mask (enough for up to 32
            // parameters) and the marker type. The constructor is cached after the first lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: FilterData::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
            return localConstructor.newInstance(
                filters, // filters: List<Bucket>?
                type,    // type: String?
                mask0,   // mask0
                null     // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: FilterData?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        bucketListAdapter.toJson(writer, `value_`.filters)
        writer.name("type")
        stringAdapter.toJson(writer, `value_`.type)
        writer.endObject()
    }
}
