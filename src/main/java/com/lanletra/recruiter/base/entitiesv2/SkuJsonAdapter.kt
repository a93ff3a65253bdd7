/*
 * Converts JSON objects to and from Sku, whose nine fields are all optional and use fixed key
 * names. fromJson matches each key against the options table and reads it with one of four shared
 * nullable adapters. It also clears that key's bit in a mask. When all nine keys were seen it
 * calls the public constructor; otherwise it calls a constructor that takes the mask, found by
 * reflection and cached in constructorRef. toJson writes every field in the same order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "ReplaceNotNullAssertionWithElvisReturn")
class SkuJsonAdapter(moshi: Moshi) : JsonAdapter<Sku>() {
    /**
     * The order fixes the index selectName returns: discountPercentage is 0 and recommended is 8,
     * and index n pairs with mask bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discountPercentage", "maximumRetailPrice", "credits", "noOfJobs", "label",
        "validity", "skuId", "maxQuantityAllowed", "recommended"
    )
    /**
     * One boxed Int? adapter serves all five integer fields, so a JSON null becomes a null local
     * rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "discountPercentage"
    )
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(), "noOfJobs"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "label"
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "recommended"
    )

    /**
     * Holds the defaults constructor after its first lookup; volatile makes the stored value
     * visible to other threads, and concurrent first calls may each look it up and store an equal
     * value.
     */
    @Volatile
    private var constructorRef: Constructor<Sku>? = null

    override fun toString(): String {
        return PreferenceUtils.buildString(25, "GeneratedJsonAdapter(Sku)")
    }

    override fun fromJson(reader: JsonReader): Sku {
        var discountPercentage: Int?
        var maximumRetailPrice: Int?
        var credits: Int?
        var noOfJobs: Float?
        var label: String?
        var validity: String?
        var skuId: Int?
        var maxQuantityAllowed: Int?
        var recommended: Boolean?
        reader.beginObject()
        // All bits start set and each key read clears its bit, so a set bit among the low nine
        // marks a key missing from the JSON; a key given as explicit null still clears its bit.
        var mask = -1
        discountPercentage = null
        maximumRetailPrice = null
        credits = null
        noOfJobs = null
        label = null
        validity = null
        skuId = null
        maxQuantityAllowed = null
        recommended = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discountPercentage = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    maximumRetailPrice = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    credits = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    noOfJobs = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    validity = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    skuId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    maxQuantityAllowed = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    recommended = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, meaning every key was present. Example: only
        // skuId and label present leaves mask 0xffffffaf, so the else branch runs.
        return if (mask == 0xfffffe00.toInt()) {
            Sku(
                discountPercentage, maximumRetailPrice, credits, noOfJobs,
                label, validity, skuId, maxQuantityAllowed, recommended
            )
        } else {
            // Kotlin's default-arguments constructor: the nine values, an int mask, and a marker
            // parameter that is passed null.
            val localConstructor: Constructor<Sku> =
                this.constructorRef ?: Sku::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each parameter whose bit is still set takes its declared default instead of the null
            // local.
            localConstructor.newInstance(
                discountPercentage,
                maximumRetailPrice,
                credits,
                noOfJobs,
                label,
                validity,
                skuId,
                maxQuantityAllowed,
                recommended,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Sku?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All nine names are written even for null values; whether null pairs reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("discountPercentage")
        nullableIntAdapter.toJson(writer, value_.discountPercentage)
        writer.name("maximumRetailPrice")
        nullableIntAdapter.toJson(writer, value_.maximumRetailPrice)
        writer.name("credits")
        nullableIntAdapter.toJson(writer, value_.credits)
        writer.name("noOfJobs")
        nullableFloatAdapter.toJson(writer, value_.noOfJobs)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("validity")
        nullableStringAdapter.toJson(writer, value_.validity)
        writer.name("skuId")
        nullableIntAdapter.toJson(writer, value_.skuId)
        writer.name("maxQuantityAllowed")
        nullableIntAdapter.toJson(writer, value_.maxQuantityAllowed)
        writer.name("recommended")
        nullableBooleanAdapter.toJson(writer, value_.recommended)
        writer.endObject()
    }
}
