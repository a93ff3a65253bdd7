/*
 * Reads and writes JobPostLimit as JSON with Moshi. Nine keys are recognised: eight map to
 * constructor parameters, and dataId is assigned after construction. fromJson keeps a bitmask with
 * one bit for each constructor parameter, in declaration order, plus a separate flag for dataId.
 * If all eight parameters appeared it calls the constructor directly; otherwise it calls the
 * synthetic defaults constructor, looked up by reflection once and cached. toJson writes all nine
 * properties under the same key names, in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class JobPostLimitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobPostLimit>() {
    /**
     * The position of each name here is the index that the when branches in fromJson match on,
     * from 0 to 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localityName", "cityName",
            "clusterId", "cityId", "localityId", "categoryName", "categoryId", "uniqueHashcode",
            "dataId")

    /**
     * One String adapter serves all five String properties. An Int adapter handles clusterId, and
     * a Long adapter handles categoryId and dataId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "localityName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "clusterId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "categoryId")

    @Volatile
    private var constructorRef: Constructor<JobPostLimit>? = null

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("JobPostLimit")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): JobPostLimit {
        var localityName: String? = null
        var cityName: String? = null
        var clusterId: Int? = null
        var cityId: String? = null
        var localityId: String? = null
        var categoryName: String? = null
        var categoryId: Long? = null
        var uniqueHashcode: String? = null
        var dataId: Long? = null
        // Bits 0 to 7 stand for localityName through uniqueHashcode. A bit still set at the end
        // means that key was absent and its default applies.
        var mask0 = -1
        // dataId has no mask bit because it is not a constructor parameter. This flag only records
        // whether its key appeared.
        var dataId_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    clusterId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    cityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    localityId = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (0x10) belongs to localityId, the fifth constructor parameter.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    categoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    uniqueHashcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // An explicit null still counts as set, so it is assigned after construction.
                    dataId = nullableLongAdapter.fromJson(reader)
                    // dataId is not a constructor parameter, so it is set after construction
                    dataId_set = true
                }
            }
        }
        reader.endObject()
        // 0xffffff00 is -256: all eight low bits cleared, so every constructor key appeared.
        // Example: JSON missing only clusterId leaves bit 2 set, giving 0xffffff04, which goes to
        // the reflective path.
        if (mask0 == 0xffffff00.toInt()) {
            val _localVar0 = JobPostLimit(
                localityName = localityName,
                cityName = cityName,
                clusterId = clusterId,
                cityId = cityId,
                localityId = localityId,
                categoryName = categoryName,
                categoryId = categoryId,
                uniqueHashcode = uniqueHashcode
            )
            // dataId is assigned only when its key appeared, so an absent key leaves the property
            // at its initial null.
            if (dataId_set) {
                _localVar0.dataId = dataId
            }
            return _localVar0
        } else {
            // The volatile cache is read into a local once, so the null check and the call use the
            // same reference.
            val localConstructor: Constructor<JobPostLimit>? = this.constructorRef
            val _localVar0 = if (localConstructor == null) {
                // The parameter types must match the declared order of the eight properties,
                // followed by the int mask and the default-constructor marker.
                val localConstructor1 = JobPostLimit::class.java.getDeclaredConstructor(
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.Integer::class.java, java.lang.String::class.java,
                    java.lang.String::class.java, java.lang.String::class.java,
                    java.lang.Long::class.java, java.lang.String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor1
                localConstructor1.newInstance(localityName, cityName, clusterId, cityId, localityId,
                        categoryName, categoryId, uniqueHashcode, mask0, null)
            } else {
                localConstructor.newInstance(localityName, cityName, clusterId, cityId, localityId,
                        categoryName, categoryId, uniqueHashcode, mask0, null)
            }
            // This runs on both construction paths, so dataId is handled the same way whether or
            // not defaults were needed.
            if (dataId_set) {
                _localVar0.dataId = dataId
            }
            return _localVar0
        }
    }

    public override fun toJson(writer: JsonWriter, value_: JobPostLimit?): Unit {
        // A null value is refused, so callers wanting null support must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localityName")
        nullableStringAdapter.toJson(writer, value_.localityName)
        writer.name("cityName")
        nullableStringAdapter.toJson(writer, value_.cityName)
        writer.name("clusterId")
        nullableIntAdapter.toJson(writer, value_.clusterId)
        writer.name("cityId")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.name("localityId")
        nullableStringAdapter.toJson(writer, value_.localityId)
        writer.name("categoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.name("categoryId")
        nullableLongAdapter.toJson(writer, value_.categoryId)
        writer.name("uniqueHashcode")
        nullableStringAdapter.toJson(writer, value_.uniqueHashcode)
        // dataId is written last, after the eight constructor properties, and goes through the
        // same Long adapter as categoryId.
        writer.name("dataId")
        nullableLongAdapter.toJson(writer, value_.dataId)
        writer.endObject()
    }
}
