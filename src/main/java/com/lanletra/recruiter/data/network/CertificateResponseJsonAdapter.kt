/*
 * Converts between a JSON object and a CertificateResponse for Moshi. fromJson accepts keys in any
 * order through a prebuilt name table and records in a bit mask which of the eight properties
 * appeared. It then calls the constructor directly, or calls the defaults constructor reflectively
 * with that mask and caches the lookup. toJson writes all eight keys in one fixed order, using one
 * string adapter for six properties and one integer adapter for the other two.
 */
package com.lanletra.recruiter.data.network

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
public class CertificateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateResponse>() {
    /**
     * Index order must match the when branches in fromJson: position 0 fills createdAt and
     * position 7 fills updatedAt. Reordering this list without the branches would store values in
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createdAt",
        "company_id", "document_no", "id", "document_url", "status", "document_type",
        "updatedAt")

    /**
     * The last argument names a property only for describing a failed lookup; the adapter itself
     * reads every String property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "createdAt")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "companyId")

    /**
     * Caches the reflective defaults constructor and is volatile so other threads see it once
     * written. Two threads racing here may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CertificateResponse>? = null

    public override fun fromJson(reader: JsonReader): CertificateResponse {
        var createdAt: String? = null
        var companyId: Int? = null
        var documentNo: String? = null
        var id: Int? = null
        var documentUrl: String? = null
        var status: String? = null
        var documentType: String? = null
        var updatedAt: String? = null
        // Starts with all bits set, and bit i is cleared when key i of options is read, whatever
        // value the adapter returns, null included. A repeated key overwrites the earlier value
        // and leaves its bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    companyId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    documentNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    id = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    documentUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    documentType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so both skips must run
                    // before the loop can reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits track properties, so all keys present gives 0xffffff00. If only
        // id and status are read, bits 3 and 5 are cleared, giving 0xffffffd7, so the reflective
        // path runs.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CertificateResponse(
                createdAt = createdAt,
                companyId = companyId,
                documentNo = documentNo,
                id = id,
                documentUrl = documentUrl,
                status = status,
                documentType = documentType,
                updatedAt = updatedAt
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: CertificateResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // Set bits in the trailing mask tell the constructor which parameters take their
            // default, and null fills the marker slot. Every default is null, so the result equals
            // a direct call with the same values.
            return localConstructor.newInstance(createdAt,
                    companyId,
                    documentNo,
                    id,
                    documentUrl,
                    status,
                    documentType,
                    updatedAt,
                    mask0,
                    null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: CertificateResponse?) {
        // Rejects a null object instead of writing JSON null. Each property name is written even
        // when its value is null, and the writer's serializeNulls setting decides whether that
        // null appears in the output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("company_id")
        integerAdapter.toJson(writer, value.companyId)
        writer.name("document_no")
        stringAdapter.toJson(writer, value.documentNo)
        writer.name("id")
        integerAdapter.toJson(writer, value.id)
        writer.name("document_url")
        stringAdapter.toJson(writer, value.documentUrl)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("document_type")
        stringAdapter.toJson(writer, value.documentType)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(CertificateResponse); 46 is only the builder's starting
     * capacity.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CertificateResponse").append(')')
        }
}
