/*
 * Converts Company objects to and from JSON with Moshi, matching keys by their position in a fixed
 * name list and reusing one nested adapter per value type. fromJson accepts keys in any order and
 * records in a bit mask which defaulted constructor parameters appeared. It then either calls the
 * Company constructor directly or, when some keys were missing, calls the Kotlin default-arguments
 * constructor, which it finds by reflection and caches. Neither constructor takes document_status,
 * so both paths assign it afterwards. toJson writes every property under its JSON key in a fixed
 * order.
 */
package com.lanletra.recruiter.data.entities

import com.lanletra.recruiter.data.entities.verification.Client
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance supplies the nested adapters. After construction, only constructorRef
 * changes.
 */
class CompanyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Company>() {
    /**
     * selectName returns a key's index in this list, and the branches in fromJson depend on those
     * indexes, so entries must keep this order. Index 29, document_status, is last and has no mask
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("company_id", "company_type",
        "company_contact_info", "logo_url", "company_website", "company_perks", "company_email",
        "company_latitude", "company_address", "interview_address", "locality_id", "company_about",
        "company_name", "company_longitude", "company_size", "updatedAt", "city_id", "document_url",
        "document_type", "document_label", "document_no", "document_id", "reason", "reason_id",
        "remarks", "filename", "city", "locality", "clients", "document_status")

    /**
     * Shared by company_id, company_size, document_id and reason_id. The boxed Integer type lets a
     * JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "company_id")

    /**
     * One adapter serves every String property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "companyType")

    /**
     * Boxed Double, so latitude and longitude may be null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "companyLatitude")

    /**
     * Reads clients as List<Client> through a parameterized type. A JSON null for this key is
     * rejected in fromJson.
     */
    private val listOfClientAdapter: JsonAdapter<List<Client>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Client::class.java), emptySet(), "clients")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * Reads one JSON object into a Company. Keys may arrive in any order, a repeated key
     * overwrites the earlier value, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Company {
        // Starts with all 32 bits set. Reading key i, for i from 1 to 28, clears bit i, so a bit
        // still set means that parameter takes its Kotlin default. company_id is bit 0, has no
        // default, and never clears its bit.
        var mask = -1
        var companyId: Int? = null
        var companyType: String? = null
        var companyContactInfo: String? = null
        var logoUrl: String? = null
        var companyWebsite: String? = null
        var companyPerks: String? = null
        var companyEmail: String? = null
        var companyLatitude: Double? = null
        var companyAddress: String? = null
        var interviewAddress: String? = null
        var localityId: String? = null
        var companyAbout: String? = null
        var companyName: String? = null
        var companyLongitude: Double? = null
        var companySize: Int? = null
        var updatedAt: String? = null
        var cityId: String? = null
        var documentUrl: String? = null
        var documentType: String? = null
        var documentLabel: String? = null
        var documentNo: String? = null
        var documentId: Int? = null
        var reason: String? = null
        var reasonId: Int? = null
        var remarks: String? = null
        var filename: String? = null
        var city: String? = null
        var locality: String? = null
        var clients: List<Client>? = null
        // documentStatusSet distinguishes an explicit JSON null from an absent key, because
        // document_status has no constructor default to fall back on.
        var documentStatus: String? = null
        var documentStatusSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No mask change: company_id has no default, so an absent key simply leaves it
                // null.
                0 -> companyId = nullableIntAdapter.fromJson(reader)
                1 -> {
                    companyType = nullableStringAdapter.fromJson(reader)
                    // For example, company_type clears bit 1: -1 and 2.inv() gives -3.
                    mask = mask and 2.inv()
                }
                2 -> {
                    companyContactInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    companyWebsite = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    companyPerks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    companyEmail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    companyLatitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    companyAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    interviewAddress = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    localityId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    companyAbout = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    companyName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    companyLongitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    companySize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    cityId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    documentUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    documentType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    documentLabel = nullableStringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    documentNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    documentId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    reasonId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    remarks = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    filename = nullableStringAdapter.fromJson(reader)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 67108864.inv()
                }
                27 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                    mask = mask and 134217728.inv()
                }
                28 -> {
                    // A present but null clients value throws the JsonDataException built by
                    // Util.unexpectedNull. An absent key instead leaves bit 28 set, so the default
                    // empty list applies.
                    clients = listOfClientAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clients",
                            "clients", reader)
                    mask = mask and 268435456.inv()
                }
                29 -> {
                    documentStatus = nullableStringAdapter.fromJson(reader)
                    // Not tracked in the mask, because this value is assigned to the property
                    // after construction.
                    documentStatusSet = true
                }
                -1 -> {
                    // Both the unknown name and its value must be consumed so the reader is
                    // positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor
        if (mask == -536870911) {
            // The cast of clients below holds here, because a clear bit 28 means the clients
            // branch ran and assigned a non-null list.
            val result = Company(
                    company_id = companyId,
                    companyType = companyType,
                    companyContactInfo = companyContactInfo,
                    logoUrl = logoUrl,
                    companyWebsite = companyWebsite,
                    companyPerks = companyPerks,
                    companyEmail = companyEmail,
                    companyLatitude = companyLatitude,
                    companyAddress = companyAddress,
                    interviewAddress = interviewAddress,
                    locId = localityId,
                    companyAbout = companyAbout,
                    companyName = companyName,
                    companyLongitude = companyLongitude,
                    companySize = companySize,
                    updatedAt = updatedAt,
                    ctyId = cityId,
                    document_url = documentUrl,
                    document_type = documentType,
                    document_label = documentLabel,
                    document_no = documentNo,
                    document_id = documentId,
                    reason = reason,
                    reason_id = reasonId,
                    remarks = remarks,
                    filename = filename,
                    city = city,
                    locality = locality,
                    clients = clients as List<Client>
            )
            // When the key was absent, the field is null right after construction, so reading the
            // getter and storing the result writes "no_document" into the field. An explicit JSON
            // null is stored as null and still reads as "no_document".
            result.document_status = if (documentStatusSet) {
                documentStatus
            } else {
                result.document_status
            }
            return result
        } else {
            @Suppress("DEPRECATION", "DEPRECATION_ERROR") var constructor: Constructor<Company>? =
                    this.constructorRef
            if (constructor == null) {
                // Looks up the constructor Kotlin emits for default arguments: the 29 parameter
                // types in declaration order, then an int mask and the DefaultConstructorMarker.
                // If a constructor parameter is added, removed or reordered, this list and the
                // newInstance arguments must change with it.
                constructor = Company::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached so later calls with missing keys skip the reflective lookup.
                this.constructorRef = constructor
            }
            // Passes the mask so each set bit makes that parameter take its default, and passes
            // null for the marker. For example, JSON without clients leaves bit 28 set, and the
            // new Company gets an empty list.
            val result = constructor.newInstance(companyId, companyType, companyContactInfo, logoUrl,
                    companyWebsite, companyPerks, companyEmail, companyLatitude, companyAddress,
                    interviewAddress, localityId, companyAbout, companyName, companyLongitude, companySize,
                    updatedAt, cityId, documentUrl, documentType, documentLabel, documentNo, documentId,
                    reason, reasonId, remarks, filename, city, locality, clients, mask, null)
            // Same post-construction step as the direct path, because the default-arguments
            // constructor cannot set document_status either.
            result.document_status = if (documentStatusSet) {
                documentStatus
            } else {
                result.document_status
            }
            return result
        }
    }

    /**
     * Writes every property under the same keys that fromJson reads, in declaration order, with
     * document_status last.
     */
    override fun toJson(writer: JsonWriter, value: Company?) {
        if (value == null) {
            // A null Company is rejected here. As the message states, wrapping the adapter with
            // nullSafe() writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_id")
        nullableIntAdapter.toJson(writer, value.company_id)
        writer.name("company_type")
        nullableStringAdapter.toJson(writer, value.companyType)
        writer.name("company_contact_info")
        nullableStringAdapter.toJson(writer, value.companyContactInfo)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value.logoUrl)
        writer.name("company_website")
        nullableStringAdapter.toJson(writer, value.companyWebsite)
        writer.name("company_perks")
        nullableStringAdapter.toJson(writer, value.companyPerks)
        writer.name("company_email")
        nullableStringAdapter.toJson(writer, value.companyEmail)
        writer.name("company_latitude")
        nullableDoubleAdapter.toJson(writer, value.companyLatitude)
        writer.name("company_address")
        nullableStringAdapter.toJson(writer, value.companyAddress)
        writer.name("interview_address")
        nullableStringAdapter.toJson(writer, value.interviewAddress)
        writer.name("locality_id")
        nullableStringAdapter.toJson(writer, value.locId)
        writer.name("company_about")
        nullableStringAdapter.toJson(writer, value.companyAbout)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value.companyName)
        writer.name("company_longitude")
        nullableDoubleAdapter.toJson(writer, value.companyLongitude)
        writer.name("company_size")
        nullableIntAdapter.toJson(writer, value.companySize)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value.ctyId)
        writer.name("document_url")
        nullableStringAdapter.toJson(writer, value.document_url)
        writer.name("document_type")
        nullableStringAdapter.toJson(writer, value.document_type)
        writer.name("document_label")
        nullableStringAdapter.toJson(writer, value.document_label)
        writer.name("document_no")
        nullableStringAdapter.toJson(writer, value.document_no)
        writer.name("document_id")
        nullableIntAdapter.toJson(writer, value.document_id)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("reason_id")
        nullableIntAdapter.toJson(writer, value.reason_id)
        writer.name("remarks")
        nullableStringAdapter.toJson(writer, value.remarks)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value.filename)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value.locality)
        writer.name("clients")
        // clients is never null, so a list is always passed on, possibly an empty one.
        listOfClientAdapter.toJson(writer, value.clients)
        writer.name("document_status")
        // Written through the getter, so an unset or empty status goes out as "no_document" rather
        // than null or empty. Reading that JSON back then stores the literal string.
        nullableStringAdapter.toJson(writer, value.document_status)
        writer.endObject()
    }

    /**
     * Identifies the adapter in debug output and holds no company data.
     */
    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("Company").append(')')
        return sb.toString()
    }
}
