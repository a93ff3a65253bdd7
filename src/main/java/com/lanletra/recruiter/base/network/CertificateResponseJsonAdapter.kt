/*
 * Converts CertificateResponse to and from a JSON object with eight optional keys, mixing
 * camelCase createdAt and updatedAt with snake_case names. fromJson reads the keys in any order
 * into locals and tracks in a bitmask which ones appeared. It uses that mask to pick the plain or
 * default-arguments constructor, while toJson writes all eight keys in declaration order. One
 * string adapter serves the six string fields, and one nullable-int adapter serves company_id and
 * id.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CertificateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CertificateResponse>() {
    /**
     * The indices 0 to 7 that selectName returns follow this order; each maps to one when branch
     * and one mask bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "createdAt",
            "company_id",
            "document_no",
            "id",
            "document_url",
            "status",
            "document_type",
            "updatedAt",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Integer::class.java,
            emptySet(),
            "companyId",
        )

    @Volatile
    private var constructorRef: Constructor<CertificateResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CertificateResponse)"

    /**
     * No key is required, so an empty object {} yields an instance with every field null.
     */
    override fun fromJson(reader: JsonReader): CertificateResponse {
        var createdAt: String? = null
        var companyId: Int? = null
        var documentNo: String? = null
        var id: Int? = null
        var documentUrl: String? = null
        var status: String? = null
        var documentType: String? = null
        var updatedAt: String? = null

        // Bit n stays set until key n of options is read. It is cleared even when the value is
        // JSON null, so an explicit null and an absent key differ only in the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the last value wins.
            when (reader.selectName(this.options)) {
                0 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    companyId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    documentNo = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    documentUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    documentType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all eight keys are present, bits 0 to 7 are cleared, leaving 0xFFFFFF00.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return CertificateResponse(
                createdAt = createdAt,
                companyId = companyId,
                documentNo = documentNo,
                id = id,
                documentUrl = documentUrl,
                status = status,
                documentType = documentType,
                updatedAt = updatedAt,
            )
        } else {
            // Example: a body with only id and status clears bits 3 and 5, giving 0xFFFFFFD7. The
            // set bits make the constructor use the null defaults for the other six fields. Since
            // every default is null, both branches build equal objects for the same input.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: CertificateResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    Integer::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments must follow the parameter types listed above; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                createdAt,
                companyId,
                documentNo,
                id,
                documentUrl,
                status,
                documentType,
                updatedAt,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CertificateResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in declaration order; when serializeNulls is off, the writer omits names
        // whose value is null.
        writer.beginObject()
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value.companyId)
        writer.name("document_no")
        stringAdapter.toJson(writer, value.documentNo)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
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
}
