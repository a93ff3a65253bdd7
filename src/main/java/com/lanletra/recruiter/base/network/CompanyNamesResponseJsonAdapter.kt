/*
 * Reads and writes CompanyNamesResponse for Moshi with the same scheme as the other adapters here.
 * Keys that are seen are tracked in a bitmask. A full set goes to the primary constructor, and a
 * partial set goes to a cached synthetic constructor that applies the defaults. Serialization
 * always emits both keys.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyNamesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyNamesResponse>() {
    /**
     * Index 0 maps to organisationId and bit 1, and index 1 maps to companyName and bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organisation_id", "name")
    /**
     * Uses the boxed Long type because the property is a nullable Long?.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "organisationId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "companyName")

    @Volatile
    private var constructorRef: Constructor<CompanyNamesResponse>? = null

    override fun fromJson(reader: JsonReader): CompanyNamesResponse {
        var organisationId: Long? = null
        var companyName: String? = null
        // Each property read from JSON clears its bit; set bits select constructor defaults
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    organisationId = longAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    companyName = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 1 and 2 cleared. A body holding only "name" leaves mask at -2 and
        // goes to the constructor below, which fills organisationId with its default null.
        if (mask == -4) {
            return CompanyNamesResponse(
                organisationId = organisationId,
                companyName = companyName
            )
        } else {
            var localConstructor: Constructor<CompanyNamesResponse>? = this.constructorRef
            if (localConstructor == null) {
                // These types must match the synthetic constructor exactly: Long?, String?, the
                // Int mask and the marker.
                localConstructor = CompanyNamesResponse::class.java.getDeclaredConstructor(
                    *arrayOf(
                        Long::class.javaObjectType,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                )
                this.constructorRef = localConstructor
            }
            // The trailing null occupies the marker parameter.
            return localConstructor!!.newInstance(organisationId, companyName, mask, null)
        }
    }

    /**
     * Throws on a null value; otherwise emits both keys in declaration order.
     */
    override fun toJson(writer: JsonWriter, value_: CompanyNamesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("organisation_id")
            longAdapter.toJson(writer, value_.organisationId)
            writer.name("name")
            stringAdapter.toJson(writer, value_.companyName)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "CompanyNamesResponse" + ')'
    }
}
