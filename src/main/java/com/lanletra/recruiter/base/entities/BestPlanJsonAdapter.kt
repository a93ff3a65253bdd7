/*
 * Converts BestPlan to and from JSON with Moshi. fromJson reads the object once and matches each
 * key by its index in a fixed options table. It keeps each value in a local and clears that key's
 * bit in a mask. If every bit is cleared it calls the constructor directly; otherwise a cached
 * reflective constructor fills defaults for the keys still marked. toJson writes all ten keys back
 * in declaration order, and the cached constructor is the only state kept between calls.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BestPlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestPlan>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must match it; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt",
        "cluster_id", "locality_id", "category_id", "purchased_job_count", "id", "recruiter_id",
        "city_id", "valid_till_date", "updatedAt")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "clusterId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "purchasedJobCount")

    /**
     * Looked up on the first partial object and then reused. If two threads race, both find the
     * same constructor, so whichever write wins is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<BestPlan>? = null

    override fun fromJson(reader: JsonReader): BestPlan {
        var createdAt: String? = null
        var clusterId: Any? = null
        var localityId: Any? = null
        var categoryId: Any? = null
        var purchasedJobCount: Int? = null
        var id: String? = null
        var recruiterId: Int? = null
        var cityId: Any? = null
        var validTillDate: String? = null
        var updatedAt: String? = null
        // Starts with all bits set. Bit n is cleared when the key at options index n is read, and
        // a bit still set tells the constructor to use that property's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 without being consumed, so both the name and its value are
            // skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    // A repeated key overwrites the local and clears the same bit again, so the
                    // last value wins; a JSON null also clears the bit and stores null.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    clusterId = anyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    localityId = anyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    categoryId = anyAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    purchasedJobCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    recruiterId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    cityId = anyAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    validTillDate = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has the low ten bits cleared, meaning all ten keys were seen. For example, an
        // object with only createdAt and id leaves the mask at 0xffffffde and takes the reflective
        // branch.
        return if (mask == 0xfffffc00.toInt()) {
            BestPlan(
                createdAt = createdAt,
                clusterId = clusterId,
                localityId = localityId,
                categoryId = categoryId,
                purchasedJobCount = purchasedJobCount,
                id = id,
                recruiterId = recruiterId,
                cityId = cityId,
                validTillDate = validTillDate,
                updatedAt = updatedAt
            )
        } else {
            // The parameter types are the ten property types followed by an int mask and the
            // marker type, matching Kotlin's default-argument constructor.
            val localConstructor: Constructor<BestPlan> = this.constructorRef ?:
                    BestPlan::class.java.getDeclaredConstructor(String::class.java, Any::class.java,
                        Any::class.java, Any::class.java, Int::class.javaObjectType,
                        String::class.java, Int::class.javaObjectType, Any::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask fills the int slot and null fills the marker slot. Because every BestPlan
            // default is null, the values end up the same as the direct call would give.
            localConstructor.newInstance(
                createdAt,
                clusterId,
                localityId,
                categoryId,
                purchasedJobCount,
                id,
                recruiterId,
                cityId,
                validTillDate,
                updatedAt,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BestPlan?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its JSON key, even when it is null. Whether null pairs
        // appear in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("createdAt")
        this.stringAdapter.toJson(writer, value.createdAt)
        writer.name("cluster_id")
        this.anyAdapter.toJson(writer, value.clusterId)
        writer.name("locality_id")
        this.anyAdapter.toJson(writer, value.localityId)
        writer.name("category_id")
        this.anyAdapter.toJson(writer, value.categoryId)
        writer.name("purchased_job_count")
        this.nullableIntAdapter.toJson(writer, value.purchasedJobCount)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("recruiter_id")
        this.nullableIntAdapter.toJson(writer, value.recruiterId)
        writer.name("city_id")
        this.anyAdapter.toJson(writer, value.cityId)
        writer.name("valid_till_date")
        this.stringAdapter.toJson(writer, value.validTillDate)
        writer.name("updatedAt")
        this.stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString(): String {
        // This fixed label is what appears when the adapter is printed.
        return buildString(30) { append("GeneratedJsonAdapter(BestPlan)") }
    }
}
