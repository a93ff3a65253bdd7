/*
 * Converts DorraDex to and from JSON objects for Moshi. fromJson reads each known key by its index
 * in options and clears one bit of a mask per key read. It then builds the object directly when
 * all nine keys arrived, or else through a constructor found by reflection that applies defaults
 * for the missing ones. toJson writes all nine keys in a fixed order. That reflective constructor
 * is looked up on first need and cached in a volatile field shared by later calls.
 */
package com.lanletra.recruiter.data.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DorraDexJsonAdapter(moshi: Moshi) : JsonAdapter<DorraDex>() {
    /**
     * The order of names fixes the index selectName returns, so it must match the when branches in
     * fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("salary_text",
            "job_address", "share_url", "company_name", "no_of_openings", "job_title", "exp_text",
            "share_text", "email_subject")

    /**
     * One nullable String adapter is shared by all eight string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "salaryText")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null yields a null count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "noOfOpenings")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads racing only
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DorraDex>? = null

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DorraDex").append(')')
    }

    /**
     * Missing or unknown keys never fail here; a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): DorraDex {
        var salaryText: String? = null
        var jobAddress: String? = null
        var shareUrl: String? = null
        var companyName: String? = null
        var noOfOpenings: Int? = null
        var jobTitle: String? = null
        var expText: String? = null
        var shareText: String? = null
        var emailSubject: String? = null
        // All bits start set; bit i is cleared when the key at option index i is read, e.g. only
        // salary_text and job_title present clears bits 0 and 5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    salaryText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jobAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    noOfOpenings = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    jobTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    expText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    shareText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    emailSubject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 has only its low nine bits clear, so this matches only when every key
        // appeared, null values included, and no defaults are needed.
        if (mask0 == 0xfffffe00.toInt()) {
            return DorraDex(
                salaryText = salaryText,
                jobAddress = jobAddress,
                shareUrl = shareUrl,
                companyName = companyName,
                noOfOpenings = noOfOpenings,
                jobTitle = jobTitle,
                expText = expText,
                shareText = shareText,
                emailSubject = emailSubject
            )
        } else {
            // The looked-up constructor takes the nine properties, an int mask and Moshi's marker;
            // a set mask bit tells it to use that property's default instead of the passed value.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    DorraDex::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 flags the keys that were not read; the marker argument is null and only makes
            // the signature distinct.
            return localConstructor.newInstance(
                salaryText,
                jobAddress,
                shareUrl,
                companyName,
                noOfOpenings,
                jobTitle,
                expText,
                shareText,
                emailSubject,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Every key is written, null or not, so output always holds nine names; a null DorraDex is
     * refused and needs a null-safe wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: DorraDex?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("salary_text")
        nullableStringAdapter.toJson(writer, value_.salaryText)
        writer.name("job_address")
        nullableStringAdapter.toJson(writer, value_.jobAddress)
        writer.name("share_url")
        nullableStringAdapter.toJson(writer, value_.shareUrl)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("no_of_openings")
        nullableIntAdapter.toJson(writer, value_.noOfOpenings)
        writer.name("job_title")
        nullableStringAdapter.toJson(writer, value_.jobTitle)
        writer.name("exp_text")
        nullableStringAdapter.toJson(writer, value_.expText)
        writer.name("share_text")
        nullableStringAdapter.toJson(writer, value_.shareText)
        writer.name("email_subject")
        nullableStringAdapter.toJson(writer, value_.emailSubject)
        writer.endObject()
    }
}
