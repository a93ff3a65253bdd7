/*
 * Converts JobSkuMetadata to and from JSON objects with Moshi, using one nullable Int adapter and
 * one nullable String adapter for all eleven properties. Unlike JobSkuMetadata.toJson, it reads
 * and writes cityName and categoryName too. Reading records each present key in a bit mask. It
 * then calls the primary constructor when all eleven keys appeared, or a cached reflected
 * default-argument constructor otherwise. Writing emits every key in declaration order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JobSkuMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<JobSkuMetadata>() {

    /**
     * Position in this list is the index selectName returns, and each when branch below relies on
     * it; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discountPercentage", "discountedCredits", "credits", "id",
        "label", "isSpecial", "productType", "cityId",
        "categoryId", "cityName", "categoryName"
    )

    /**
     * Typed Int? and shared by all five Int properties; reads are stored without a null check
     * because every property here accepts null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPercentage")

    /**
     * Shared the same way by the six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * Cached on the first read that misses any key; volatile so a constructor stored by one thread
     * is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<JobSkuMetadata>? = null

    /**
     * 36 is the exact length: a 21-character prefix, a 14-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JobSkuMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): JobSkuMetadata {
        var discountPercentage: Int? = null
        var discountedCredits: Int? = null
        var credits: Int? = null
        var id: Int? = null
        var label: String? = null
        var isSpecial: Int? = null
        var productType: String? = null
        var cityId: String? = null
        var categoryId: Int? = null
        var cityName: String? = null
        var categoryName: String? = null
        // Cleared bits mark defaulted properties that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    discountPercentage = nullableIntAdapter.fromJson(reader)
                    // Property n clears bit n, and JSON null still counts as present, so a null
                    // label clears 0x10 and null is passed rather than the default.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    discountedCredits = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    credits = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    isSpecial = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    cityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }

                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits (0x7FF) cleared, meaning every property appeared
        // and no default is needed.
        if (mask0 == -2048) {
            return JobSkuMetadata(
                discountPercentage = discountPercentage,
                discountedCredits = discountedCredits,
                credits = credits,
                id = id,
                label = label,
                isSpecial = isSpecial,
                productType = productType,
                cityId = cityId,
                categoryId = categoryId,
                cityName = cityName,
                categoryName = categoryName,
            )
        } else {
            // With any key absent, each still-set bit makes the synthetic constructor use that
            // property's default. For example, only id present gives -1 and not 8, which is -9.
            // Its signature is the eleven property types, an int mask and the marker type.
            val localConstructor = constructorRef ?:
            JobSkuMetadata::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                discountPercentage,
                discountedCredits,
                credits,
                id,
                label,
                isSpecial,
                productType,
                cityId,
                categoryId,
                cityName,
                categoryName,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; all eleven names are written, including the
     * two that JobSkuMetadata.toJson leaves out.
     */
    override fun toJson(writer: JsonWriter, value_: JobSkuMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPercentage")
        nullableIntAdapter.toJson(writer, value_.discountPercentage)
        writer.name("discountedCredits")
        nullableIntAdapter.toJson(writer, value_.discountedCredits)
        writer.name("credits")
        nullableIntAdapter.toJson(writer, value_.credits)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("isSpecial")
        nullableIntAdapter.toJson(writer, value_.isSpecial)
        writer.name("productType")
        nullableStringAdapter.toJson(writer, value_.productType)
        writer.name("cityId")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value_.categoryId)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.endObject()
    }
}
