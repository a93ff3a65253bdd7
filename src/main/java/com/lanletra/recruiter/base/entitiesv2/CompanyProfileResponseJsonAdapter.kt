/*
 * Converts JSON objects to and from CompanyProfileResponse using Moshi. fromJson walks the object
 * one key at a time and matches each name against the options table. It reads each value through
 * the delegate adapter for its type and clears one mask bit per key it sees, skipping unknown
 * keys. If all eight keys were seen, it calls the primary constructor directly; otherwise it calls
 * the Kotlin defaults constructor by reflection and caches it in constructorRef. toJson writes the
 * eight keys in a fixed order, using the same delegate adapters, which are fetched once when the
 * adapter is built.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyProfileResponse>() {

    /**
     * selectName returns a key's position in this list, so both the when branches in fromJson and
     * the mask bits (index n clears bit 1 shl n, for example index 7 clears 0x80) depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "liveJobs", "logo", "address", "showCompanyNameBanner", "credits", "creditExpiryMsg",
        "creditsGettingExpired"
    )

    /**
     * One nullable String adapter serves all five string properties: name, logo, address, credits
     * and creditExpiryMsg.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType ?: Int::class.java, emptySet(), "liveJobs"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "showCompanyNameBanner"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "creditsGettingExpired"
    )

    /**
     * Looked up on the first partial object and reused afterwards; if two threads race here, both
     * look up an equivalent constructor and either result may be stored.
     */
    @Volatile
    private var constructorRef: Constructor<CompanyProfileResponse>? = null

    /**
     * The capacity 44 matches the output length: 21 characters for the prefix, 22 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CompanyProfileResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CompanyProfileResponse {
        // These two feed primitive constructor parameters, which cannot take null, so they start
        // at 0 and false; when their key is absent, the mask bit stays set and the defaults
        // constructor uses the declared default instead.
        var liveJobs: Int? = 0
        var showCompanyNameBanner: Boolean? = false
        reader.beginObject()
        var name: String? = null
        var logo: String? = null
        var address: String? = null
        var credits: String? = null
        var creditExpiryMsg: String? = null
        var creditsGettingExpired: Long? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults
        var mask = -1
        while (reader.hasNext()) {
            // A matched key returns its index in options; any other key returns -1 and leaves the
            // name unread.
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A null result for this primitive property fails with unexpectedNull, which
                    // reports the JSON path instead of storing null.
                    liveJobs = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("liveJobs", "liveJobs", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    showCompanyNameBanner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showCompanyNameBanner", "showCompanyNameBanner", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    credits = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    creditExpiryMsg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // A JSON null here still clears bit 0x80, so the property becomes null rather
                    // than its declared default; the same holds for the string keys.
                    creditsGettingExpired = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // skipName is needed because selectName does not consume a name it fails to
                    // match; skipValue then discards the value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits are ever cleared, so equality with 0xff.inv() means every key
        // appeared; for example, JSON holding just name and liveJobs gives mask -1 and 1.inv() and
        // 2.inv(), which is 3.inv(), and takes the reflective path.
        if (mask == 0xff.inv()) {
            return CompanyProfileResponse(
                name = name,
                liveJobs = liveJobs as Int,
                logo = logo,
                address = address,
                showCompanyNameBanner = showCompanyNameBanner as Boolean,
                credits = credits,
                creditExpiryMsg = creditExpiryMsg,
                creditsGettingExpired = creditsGettingExpired
            )
        }
        // The Kotlin defaults constructor takes the eight properties in declaration order, then
        // the Int mask, then a marker parameter; set mask bits tell it which arguments to replace
        // with declared defaults.
        val localConstructor: Constructor<CompanyProfileResponse> = this.constructorRef
            ?: CompanyProfileResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot; values passed for properties whose bits are
        // still set are ignored.
        return localConstructor.newInstance(
            name, liveJobs, logo, address, showCompanyNameBanner, credits, creditExpiryMsg,
            creditsGettingExpired, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompanyProfileResponse?) {
        // This adapter does not accept a null root value; callers needing one must wrap it with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls; whether a null key actually appears depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("liveJobs")
        intAdapter.toJson(writer, value_.liveJobs)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("showCompanyNameBanner")
        booleanAdapter.toJson(writer, value_.showCompanyNameBanner)
        writer.name("credits")
        nullableStringAdapter.toJson(writer, value_.credits)
        writer.name("creditExpiryMsg")
        nullableStringAdapter.toJson(writer, value_.creditExpiryMsg)
        writer.name("creditsGettingExpired")
        nullableLongAdapter.toJson(writer, value_.creditsGettingExpired)
        writer.endObject()
    }
}
