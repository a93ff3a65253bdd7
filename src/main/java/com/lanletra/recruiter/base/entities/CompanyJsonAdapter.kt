/*
 * Converts Company objects to and from JSON objects with Moshi, mapping thirty-one JSON keys to
 * constructor parameters. Reading walks the object key by key, matches each name against a fixed
 * option table and hands the value to a shared per-type adapter, skipping keys it does not know. A
 * 32-bit mask records which parameters were seen. At the end the mask decides between calling the
 * constructor directly and calling the defaults-aware constructor by reflection, so that
 * parameters never seen get their declared defaults. Writing emits every property in the same key
 * order as the table.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.lanletra.recruiter.base.entities.verification.Client
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the field adapters below; no reference to it is kept
 * afterwards.
 */
public class CompanyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Company>() {
  /**
   * A name's index here is what selectName returns, and it is also the constructor parameter
   * position and the mask bit, so company_type at index 1 clears bit 1; reordering names here
   * without changing the when-branches and both constructor calls would send values to the wrong
   * parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "company_type",
      "company_contact_info", "logo_url", "company_website", "company_perks", "company_email",
      "company_latitude", "company_address", "interview_address", "locality_id", "company_about",
      "company_name", "company_longitude", "company_size", "updatedAt", "city_id", "document_url",
      "document_type", "document_label", "document_no", "document_id", "reason", "reason_id",
      "remarks", "filename", "city", "locality", "clients", "doc_reject_reason", "document_status")

  /**
   * The boxed Integer type lets a JSON null come back as Kotlin null; this one instance serves
   * company_id, company_size, document_id and reason_id, and the name argument is only what Moshi
   * reports if the adapter lookup fails.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "company_id")

  /**
   * One String adapter is shared by every string property, so the companyType label applies to all
   * of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "companyType")

  /**
   * Shared by latitude and longitude; boxed so a JSON null passes through as null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "companyLatitude")

  /**
   * The element type is non-null Client, and a JSON null for the whole list is rejected in
   * fromJson rather than stored.
   */
  private val clientsAdapter: JsonAdapter<List<Client>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Client::class.java), emptySet(), "clients")

  /**
   * Nullable result, so a JSON null doc_reject_reason is kept as null, unlike clients.
   */
  private val docRejectReasonAdapter: JsonAdapter<DocRejectReason?> =
      moshi.adapter(DocRejectReason::class.java, emptySet(), "docRejectReason")

  @Volatile
  private var constructorRef: Constructor<Company>? = null

  override fun fromJson(reader: JsonReader): Company? {
    var companyType: String? = null
    var companyContactInfo: String? = null
    var logoUrl: String? = null
    var companyPerks: String? = null
    var companyEmail: String? = null
    var companyAddress: String? = null
    var localityId: String? = null
    var companyAbout: String? = null
    var companyName: String? = null
    var companySize: Int? = null
    var cityId: String? = null
    var documentUrl: String? = null
    var documentType: String? = null
    var documentNo: String? = null
    var reason: String? = null
    var remarks: String? = null
    var city: String? = null
    var clients: List<Client>? = null
    var documentStatus: String? = null
    // All 32 bits start set; each branch below clears the bit of the parameter it read, while
    // company_id clears nothing, so a fully populated object ends at 0x80000001 with bit 0 and the
    // unused bit 31 still set.
    var mask0 = -1
    reader.beginObject()
    var companyId: Int? = null
    var companyWebsite: String? = null
    var companyLatitude: Double? = null
    var interviewAddress: String? = null
    var companyLongitude: Double? = null
    var updatedAt: String? = null
    var documentLabel: String? = null
    var documentId: Int? = null
    var reasonId: Int? = null
    var filename: String? = null
    var locality: String? = null
    var docRejectReason: DocRejectReason? = null
    // Keys may arrive in any order, and a repeated key simply overwrites the earlier value, its
    // mask bit being already cleared.
    while (reader.hasNext()) {
      // @formatter:off
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside the option table are consumed name and value together, so extra fields do
          // not stop the read.
          reader.skipName()
          reader.skipValue()
        }
        // company_id leaves the mask untouched, so its bit 0 stays set on every path and a missing
        // company_id key never forces the reflective branch.
        0 -> companyId = integerAdapter.fromJson(reader)
        1 -> {
          companyType = stringAdapter.fromJson(reader)
          // A key present with JSON null still clears its bit, so the explicit null reaches the
          // constructor instead of the declared default; every branch except clients behaves this
          // way.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          companyContactInfo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          logoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          companyWebsite = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          companyPerks = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          companyEmail = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          companyLatitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          companyAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          interviewAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          localityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          companyAbout = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          companyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          companyLongitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          companySize = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }
        16 -> {
          cityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }
        17 -> {
          documentUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFDFFFF.toInt()
        }
        18 -> {
          documentType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFBFFFF.toInt()
        }
        19 -> {
          documentLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFF7FFFF.toInt()
        }
        20 -> {
          documentNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFEFFFFF.toInt()
        }
        21 -> {
          documentId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFDFFFFF.toInt()
        }
        22 -> {
          reason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFBFFFFF.toInt()
        }
        23 -> {
          reasonId = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xFF7FFFFF.toInt()
        }
        24 -> {
          remarks = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFEFFFFFF.toInt()
        }
        25 -> {
          filename = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFDFFFFFF.toInt()
        }
        26 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFBFFFFFF.toInt()
        }
        27 -> {
          locality = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xF7FFFFFF.toInt()
        }
        28 -> {
          clients = clientsAdapter.fromJson(reader)
          // A null list fails with a JsonDataException naming the key and reader path, while an
          // absent clients key leaves bit 28 set and lets the constructor default apply.
          if (clients == null) {
            throw Util.unexpectedNull("clients", "clients", reader)
          }
          mask0 = mask0 and 0xEFFFFFFF.toInt()
        }
        29 -> {
          docRejectReason = docRejectReasonAdapter.fromJson(reader)
          mask0 = mask0 and 0xDFFFFFFF.toInt()
        }
        30 -> {
          documentStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xBFFFFFFF.toInt()
        }
      }
      // @formatter:on
    }
    reader.endObject()
    // Worked example: a payload missing only logo_url leaves bits 0, 3 and 31 set, so mask0 is
    // 0x80000009, the comparison fails and the reflective branch fills logoUrl from its default.
    @Suppress("UNCHECKED_CAST")
    return if (mask0 == (0x80000001).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Company(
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
        localityId = localityId,
        companyAbout = companyAbout,
        companyName = companyName,
        companyLongitude = companyLongitude,
        companySize = companySize,
        updatedAt = updatedAt,
        cityId = cityId,
        documentUrl = documentUrl,
        documentType = documentType,
        documentLabel = documentLabel,
        documentNo = documentNo,
        documentId = documentId,
        reason = reason,
        reasonId = reasonId,
        remarks = remarks,
        filename = filename,
        city = city,
        locality = locality,
        clients = clients as List<Client>,
        docRejectReason = docRejectReason,
        documentStatus = documentStatus
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Company> = this.constructorRef ?:
          Company::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, DocRejectReason::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the primary constructor order, then the mask, then a null marker; for
      // each bit from 1 to 30 still set, the constructor replaces the null passed for that
      // parameter with its declared default.
      localConstructor.newInstance(
          companyId,
          companyType,
          companyContactInfo,
          logoUrl,
          companyWebsite,
          companyPerks,
          companyEmail,
          companyLatitude,
          companyAddress,
          interviewAddress,
          localityId,
          companyAbout,
          companyName,
          companyLongitude,
          companySize,
          updatedAt,
          cityId,
          documentUrl,
          documentType,
          documentLabel,
          documentNo,
          documentId,
          reason,
          reasonId,
          remarks,
          filename,
          city,
          locality,
          clients,
          docRejectReason,
          documentStatus,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all thirty-one keys in option-table order; null properties go to the writer as nulls,
   * and the writer's serializeNulls setting decides whether those names appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: Company?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    integerAdapter.toJson(writer, value_.company_id)
    writer.name("company_type")
    stringAdapter.toJson(writer, value_.companyType)
    writer.name("company_contact_info")
    stringAdapter.toJson(writer, value_.companyContactInfo)
    writer.name("logo_url")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.name("company_website")
    stringAdapter.toJson(writer, value_.companyWebsite)
    writer.name("company_perks")
    stringAdapter.toJson(writer, value_.companyPerks)
    writer.name("company_email")
    stringAdapter.toJson(writer, value_.companyEmail)
    writer.name("company_latitude")
    doubleAdapter.toJson(writer, value_.companyLatitude)
    writer.name("company_address")
    stringAdapter.toJson(writer, value_.companyAddress)
    writer.name("interview_address")
    stringAdapter.toJson(writer, value_.interviewAddress)
    writer.name("locality_id")
    stringAdapter.toJson(writer, value_.localityId)
    writer.name("company_about")
    stringAdapter.toJson(writer, value_.companyAbout)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("company_longitude")
    doubleAdapter.toJson(writer, value_.companyLongitude)
    writer.name("company_size")
    integerAdapter.toJson(writer, value_.companySize)
    writer.name("updatedAt")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("city_id")
    stringAdapter.toJson(writer, value_.cityId)
    writer.name("document_url")
    stringAdapter.toJson(writer, value_.documentUrl)
    writer.name("document_type")
    stringAdapter.toJson(writer, value_.documentType)
    writer.name("document_label")
    stringAdapter.toJson(writer, value_.documentLabel)
    writer.name("document_no")
    stringAdapter.toJson(writer, value_.documentNo)
    writer.name("document_id")
    integerAdapter.toJson(writer, value_.documentId)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("reason_id")
    integerAdapter.toJson(writer, value_.reasonId)
    writer.name("remarks")
    stringAdapter.toJson(writer, value_.remarks)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("locality")
    stringAdapter.toJson(writer, value_.locality)
    writer.name("clients")
    clientsAdapter.toJson(writer, value_.clients)
    writer.name("doc_reject_reason")
    docRejectReasonAdapter.toJson(writer, value_.docRejectReason)
    writer.name("document_status")
    stringAdapter.toJson(writer, value_.documentStatus)
    writer.endObject()
  }

  /**
   * Label shown when the adapter is printed or logged.
   */
  override fun toString(): String = "GeneratedJsonAdapter(Company)"
}
