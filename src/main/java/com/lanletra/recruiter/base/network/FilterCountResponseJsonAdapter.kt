/*
 * Moshi adapter for FilterCountResponse with one tracked key. Reading "count" clears bit 1 of the
 * mask. A missing key sends construction through the reflective synthetic constructor, so the null
 * default applies. toJson always writes the count key.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FilterCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FilterCountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    @Volatile
    private var constructorRef: Constructor<FilterCountResponse>? = null

    /**
     * An empty object {} leaves mask at -1, so the result comes from the defaults constructor with
     * count set to null.
     */
    override fun fromJson(reader: JsonReader): FilterCountResponse {
        var count: Int? = null
        // Each property read from JSON clears its bit; set bits select constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = integerAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 1 cleared, meaning "count" appeared, even if its value was JSON null.
        if (mask == -2) {
            return FilterCountResponse(
                count = count
            )
        } else {
            var localConstructor: Constructor<FilterCountResponse>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters are the Integer property, the Int mask and the marker; here they
                // are passed directly rather than spread from an array.
                localConstructor = FilterCountResponse::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // mask is -1 here, so the constructor substitutes the default for count, and the null
            // argument fills the marker slot.
            return localConstructor!!.newInstance(count, mask, null)
        }
    }

    /**
     * Throws on null, so nullable use goes through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FilterCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("count")
            integerAdapter.toJson(writer, value_.count)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FilterCountResponse" + ')'
    }
}
