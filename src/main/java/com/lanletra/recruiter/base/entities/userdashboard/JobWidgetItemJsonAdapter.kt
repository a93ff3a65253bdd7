/*
 * Converts JobWidgetItem to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against a fixed name table. It reads each value with a delegate adapter for its
 * type and clears one mask bit per matched key. The finished mask then decides between the plain
 * constructor and a defaults constructor, which is found by reflection once and cached. toJson
 * writes the nine properties back in the same fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JobWidgetItemJsonAdapter(moshi: Moshi) : JsonAdapter<JobWidgetItem>() {
    /**
     * The order of these names sets the index that selectName returns, so cases 0 to 8 in fromJson
     * and bits 0x1 to 0x100 must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "location",
            "postedBy", "postedTime", "companyCode", "enabled", "status", "cmpDisableReason")

    /**
     * Delegate adapters come from the Moshi instance passed in, so any Long, String or Boolean
     * adapters registered there apply here; one stringAdapter serves all six text fields.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    @Volatile
    private var constructorRef: Constructor<JobWidgetItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JobWidgetItem)"

    override fun fromJson(reader: JsonReader): JobWidgetItem {
        var id: Long? = null
        var title: String? = null
        var location: String? = null
        var postedBy: String? = null
        var postedTime: String? = null
        var companyCode: String? = null
        var enabled: Boolean? = null
        var status: String? = null
        var cmpDisableReason: String? = null

        // Starts with every bit set; each known key clears its own bit, so a bit still set
        // afterwards means that key was absent and its declared default applies.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped with their values; a repeated key is read again and
            // the last value wins, and a JSON null stores null yet still clears the bit.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    location = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    postedBy = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    postedTime = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    companyCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    status = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    cmpDisableReason = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // -512 is -1 with its nine low bits cleared, which happens only when all nine keys were
        // present, so the plain constructor can be called directly.
        if (mask == -512) {
            return JobWidgetItem(
                    id,
                    title,
                    location,
                    postedBy,
                    postedTime,
                    companyCode,
                    enabled,
                    status,
                    cmpDisableReason
            )
        } else {
            // Otherwise the Kotlin default-arguments constructor is used: it takes the nine
            // values, the mask and a marker, and uses the declared default for every set bit. For
            // example, input with only "id" and "title" leaves mask -4, so bits 2 to 8 default the
            // other seven fields.
            val localConstructorRef = this.constructorRef ?:
            JobWidgetItem::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask tells the constructor to
            // ignore the values passed for absent keys.
            return localConstructorRef.newInstance(id, title, location, postedBy, postedTime,
                    companyCode, enabled, status, cmpDisableReason, mask, null)
        }
    }

    /**
     * A null item throws instead of becoming JSON null; wrapping this adapter with nullSafe()
     * gives null handling.
     */
    override fun toJson(writer: JsonWriter, value_: JobWidgetItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written on every call, in the same order as the options table, so
        // output keys match what fromJson accepts.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("location")
        stringAdapter.toJson(writer, value_.location)

        writer.name("postedBy")
        stringAdapter.toJson(writer, value_.postedBy)

        writer.name("postedTime")
        stringAdapter.toJson(writer, value_.postedTime)

        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)

        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("cmpDisableReason")
        stringAdapter.toJson(writer, value_.cmpDisableReason)

        writer.endObject()
    }
}
