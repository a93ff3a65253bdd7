/*
 * Parses and writes DepositFeeData as a JSON object with the keys options and version. Each key
 * read clears its bit in a mask. The mask then decides between the plain constructor and a cached
 * reflective one that supplies defaults for keys left unset. Because version defaults to 0, an
 * absent version and a null version give different results.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DepositFeeDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepositFeeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")
    /**
     * Reads the options array element by element as JobPostDepositReason values.
     */
    private val listAdapter: JsonAdapter<List<JobPostDepositReason>?> = moshi.adapter(Types.newParameterizedType(List::class.java, JobPostDepositReason::class.java), emptySet(), "options")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<DepositFeeData>? = null

    override fun fromJson(reader: JsonReader): DepositFeeData {
        var options: List<JobPostDepositReason>? = null
        // This starts as null, not 0; the default of 0 applies only through the reflective
        // constructor.
        var version: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options = listAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    // Example: "version": null sets null and clears bit 1, so the mask becomes -4
                    // and the plain constructor keeps version as null.
                    version = intAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // Example: with no version key, mask0 stays -2, and the reflective constructor gives
        // version its default of 0.
        if (mask0 == -4) {
            return DepositFeeData(
                options = options,
                version = version,
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = constructorRef
        // The parameter types are List, boxed Integer, then the int mask and the marker type, in
        // the same order as newInstance below.
        val constructor =
            localConstructor ?: DepositFeeData::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return constructor.newInstance(
            options,
            version,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DepositFeeData?) {
        // Callers must wrap the adapter in nullSafe to write a null DepositFeeData.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DepositFeeData)"
}
