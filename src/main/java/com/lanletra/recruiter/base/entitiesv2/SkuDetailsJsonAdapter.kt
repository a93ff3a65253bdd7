/*
 * Converts SkuDetails to and from JSON with Moshi. fromJson matches each key by index against a
 * name table, reads the value with a shared nullable Int or String adapter, and clears one mask
 * bit for each property it finds. When all seven properties are found it calls the primary
 * constructor; otherwise it calls the default-argument constructor through reflection, which it
 * caches. toJson writes the seven keys in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SkuDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SkuDetails>() {
    /**
     * The order of these names fixes the indexes that selectName returns, and the when branches 0
     * to 6 rely on them, so reordering one side without the other sends values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_quantity_allowed",
            "credits", "maximum_retail_price", "sku_id", "label", "discount_percentage", "validity")

    /**
     * One adapter serves all six Int properties, and it uses the boxed Int type so that a JSON
     * null becomes null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "maxQuantityAllowed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<SkuDetails>? = null

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SkuDetails").append(')')
    }

    public override fun fromJson(reader: JsonReader): SkuDetails {
        var maxQuantityAllowed: Int? = null
        var credits: Int? = null
        var maximumRetailPrice: Int? = null
        var skuId: Int? = null
        var label: String? = null
        var discountPercentage: Int? = null
        var validity: Int? = null
        // The mask starts as all ones and each property read clears its bit, so any set bit among
        // the low seven marks a missing property; for example, reading only credits and label
        // clears bits 1 and 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxQuantityAllowed = nullableIntAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null counts as present, and
                    // a repeated key overwrites the earlier value.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    credits = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    maximumRetailPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    skuId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    discountPercentage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    validity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were read, so no defaults are needed.
        if (mask0 == 0xffffff80.toInt()) {
            return SkuDetails(
                maxQuantityAllowed = maxQuantityAllowed,
                credits = credits,
                maximumRetailPrice = maximumRetailPrice,
                skuId = skuId,
                label = label,
                discountPercentage = discountPercentage,
                validity = validity
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SkuDetails> = this.constructorRef
                    ?: SkuDetails::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing properties arrive here as null with their bit still set, so the constructor
            // substitutes their declared defaults.
            return localConstructor.newInstance( maxQuantityAllowed, credits, maximumRetailPrice,
             skuId, label, discountPercentage, validity, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: SkuDetails?) {
        if (value_ == null) {
            // Only a non-null SkuDetails can be written; wrapping the adapter with nullSafe()
            // handles null input.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null, and whether null entries appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("max_quantity_allowed")
        nullableIntAdapter.toJson(writer, value_.maxQuantityAllowed)
        writer.name("credits")
        nullableIntAdapter.toJson(writer, value_.credits)
        writer.name("maximum_retail_price")
        nullableIntAdapter.toJson(writer, value_.maximumRetailPrice)
        writer.name("sku_id")
        nullableIntAdapter.toJson(writer, value_.skuId)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("discount_percentage")
        nullableIntAdapter.toJson(writer, value_.discountPercentage)
        writer.name("validity")
        nullableIntAdapter.toJson(writer, value_.validity)
        writer.endObject()
    }
}
