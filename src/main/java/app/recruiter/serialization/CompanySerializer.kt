/*
 * Converts a Company to and from a structure of 31 keyed elements. Decoding takes elements in
 * whatever order the decoder reports them and holds each in a nullable local. It records which
 * indices arrived in one Int bit mask and passes that mask first to the Company constructor.
 * Encoding writes company_id unconditionally and every other element only when it holds a value (a
 * non-empty list for clients) or when e(descriptor) returns true. The descriptor,
 * childSerializers, the when branches and the encode calls all address elements by the same index,
 * so they must change together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import ai.SerializationInternals
import com.lanletra.recruiter.base.entities.Company
import com.lanletra.recruiter.base.entities.DocRejectReason
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A Kotlin object, so one stateless instance serves every call. All per-call state lives in the
 * locals of deserialize and serialize.
 */
object CompanySerializer : GeneratedSerializer<Company> {
    /**
     * The count 31 must equal the number of addElement calls. Each call's position is the
     * element's index, so inserting a key shifts every later index in deserialize, serialize and
     * childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.Company", this, 31).apply {
        // company_id is the only element added with optional set to false, and serialize hands it
        // to the encoder on every call, even when it is null.
        addElement("company_id", false)
        addElement("companyType", true)
        addElement("companyContactInfo", true)
        addElement("logoUrl", true)
        addElement("companyWebsite", true)
        addElement("companyPerks", true)
        addElement("companyEmail", true)
        addElement("companyLatitude", true)
        addElement("companyAddress", true)
        addElement("interviewAddress", true)
        // Keys are wire names and can differ from the Kotlin names: "locId" fills localityId and
        // "ctyId" fills cityId. Renaming a property therefore does not change the key that is read
        // or written.
        addElement("locId", true)
        addElement("companyAbout", true)
        addElement("companyName", true)
        addElement("companyLongitude", true)
        addElement("companySize", true)
        addElement("updatedAt", true)
        addElement("ctyId", true)
        // The document_* keys and "reason_id" use snake case, while their properties are
        // documentUrl, documentType, documentLabel, documentNo, documentId and reasonId.
        addElement("document_url", true)
        addElement("document_type", true)
        addElement("document_label", true)
        addElement("document_no", true)
        addElement("document_id", true)
        addElement("reason", true)
        addElement("reason_id", true)
        addElement("remarks", true)
        addElement("filename", true)
        addElement("city", true)
        addElement("locality", true)
        addElement("clients", true)
        // docRejectReason is a nested structure handled by DocRejectReasonSerializer rather than a
        // primitive.
        addElement("docRejectReason", true)
        addElement("documentStatus", true)
    }
    /**
     * Returns one serializer per element in descriptor order. Every slot except 28 is a built-in
     * serializer wrapped with nullable, so a null in the input is accepted for those elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 28 is taken from Company.childSerializers, and the !! throws NullPointerException
        // if that slot is null. deserialize and serialize read the same slot, so all three agree
        // on one list serializer.
        val company = Company.childSerializers
        return arrayOf(
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            company[28]!!, // clients
            DocRejectReasonSerializer.nullable, // docRejectReason
            StringSerializer.nullable
        )
    }
    /**
     * Each pass asks the decoder for the next element index, decodes that element into its local
     * and sets bit n of _idx for element n. The loop ends when the decoder reports -1.
     */
    override fun deserialize(decoder: Decoder): Company {
        // Every local starts as null, so a key missing from the input stays null with its mask bit
        // clear.
        var _companyId: Int? = null
        var _companyType: String? = null
        var _companyContactInfo: String? = null
        var _logoUrl: String? = null
        var _companyWebsite: String? = null
        var _companyPerks: String? = null
        var _companyEmail: String? = null
        var _companyLatitude: Double? = null
        var _companyAddress: String? = null
        var _interviewAddress: String? = null
        var _localityId: String? = null
        var _companyAbout: String? = null
        var _companyName: String? = null
        var _companyLongitude: Double? = null
        var _companySize: Int? = null
        var _updatedAt: String? = null
        var _cityId: String? = null
        var _documentUrl: String? = null
        var _documentType: String? = null
        var _documentLabel: String? = null
        var _documentNo: String? = null
        var _documentId: Int? = null
        var _reason: String? = null
        var _reasonId: Int? = null
        var _remarks: String? = null
        var _filename: String? = null
        var _city: String? = null
        var _locality: String? = null
        var _clients: List<*>? = null
        var _docRejectReason: DocRejectReason? = null
        var _documentStatus: String? = null
        // bit set of the elements that were read
        var _idx = 0
        // Fetched once before the loop. Only slot 28 is used, for clients.
        val _kSerializers = Company.childSerializers
        // beginStructure opens the object. The matching endStructure after the loop must be called
        // with the same descriptor so the format can close it.
        val decoder_c = decoder.beginStructure(descriptor)
        var _idx_loop = true
        while (_idx_loop) {
            // -1 means no elements remain. An index outside 0 through 30 throws
            // UnknownFieldException and aborts the decode.
            val _elemIdx = decoder_c.decodeElementIndex(descriptor)
            when (_elemIdx) {
                -1 -> {
                    _idx_loop = false
                }

                0 -> {
                    // The current local is passed in as the previous value. If a key occurs twice,
                    // the later decode overwrites the local, and the or on the mask changes
                    // nothing.
                    _companyId = decoder_c.decodeNullableSerializableElement<Int>(descriptor, 0, IntSerializer, _companyId)
                    // Bit n corresponds to element n. For example, 0x1 is bit 0, 0x4000 is bit 14
                    // and 0x40000000 is bit 30.
                    _idx = _idx or 0x1
                }

                1 -> {
                    _companyType = decoder_c.decodeNullableSerializableElement<String>(descriptor, 1, StringSerializer, _companyType)
                    _idx = _idx or 0x2
                }

                2 -> {
                    _companyContactInfo = decoder_c.decodeNullableSerializableElement<String>(descriptor, 2, StringSerializer, _companyContactInfo)
                    _idx = _idx or 0x4
                }

                3 -> {
                    _logoUrl = decoder_c.decodeNullableSerializableElement<String>(descriptor, 3, StringSerializer, _logoUrl)
                    _idx = _idx or 0x8
                }

                4 -> {
                    _companyWebsite = decoder_c.decodeNullableSerializableElement<String>(descriptor, 4, StringSerializer, _companyWebsite)
                    _idx = _idx or 0x10
                }

                5 -> {
                    _companyPerks = decoder_c.decodeNullableSerializableElement<String>(descriptor, 5, StringSerializer, _companyPerks)
                    _idx = _idx or 0x20
                }

                6 -> {
                    _companyEmail = decoder_c.decodeNullableSerializableElement<String>(descriptor, 6, StringSerializer, _companyEmail)
                    _idx = _idx or 0x40
                }

                7 -> {
                    // Latitude here and longitude at index 13 are decoded as Double. An exception
                    // from the decoder propagates and fails the whole Company decode.
                    _companyLatitude = decoder_c.decodeNullableSerializableElement<Double>(descriptor, 7, DoubleSerializer, _companyLatitude)
                    _idx = _idx or 0x80
                }

                8 -> {
                    _companyAddress = decoder_c.decodeNullableSerializableElement<String>(descriptor, 8, StringSerializer, _companyAddress)
                    _idx = _idx or 0x100
                }

                9 -> {
                    _interviewAddress = decoder_c.decodeNullableSerializableElement<String>(descriptor, 9, StringSerializer, _interviewAddress)
                    _idx = _idx or 0x200
                }

                10 -> {
                    _localityId = decoder_c.decodeNullableSerializableElement<String>(descriptor, 10, StringSerializer, _localityId)
                    _idx = _idx or 0x400
                }

                11 -> {
                    _companyAbout = decoder_c.decodeNullableSerializableElement<String>(descriptor, 11, StringSerializer, _companyAbout)
                    _idx = _idx or 0x800
                }

                12 -> {
                    _companyName = decoder_c.decodeNullableSerializableElement<String>(descriptor, 12, StringSerializer, _companyName)
                    _idx = _idx or 0x1000
                }

                13 -> {
                    _companyLongitude = decoder_c.decodeNullableSerializableElement<Double>(descriptor, 13, DoubleSerializer, _companyLongitude)
                    _idx = _idx or 0x2000
                }

                14 -> {
                    // companySize, documentId (index 21) and reasonId (index 23) are the Int
                    // elements besides company_id.
                    _companySize = decoder_c.decodeNullableSerializableElement<Int>(descriptor, 14, IntSerializer, _companySize)
                    _idx = _idx or 0x4000
                }

                15 -> {
                    _updatedAt = decoder_c.decodeNullableSerializableElement<String>(descriptor, 15, StringSerializer, _updatedAt)
                    _idx = _idx or 0x8000
                }

                16 -> {
                    _cityId = decoder_c.decodeNullableSerializableElement<String>(descriptor, 16, StringSerializer, _cityId)
                    _idx = _idx or 0x10000
                }

                17 -> {
                    _documentUrl = decoder_c.decodeNullableSerializableElement<String>(descriptor, 17, StringSerializer, _documentUrl)
                    _idx = _idx or 0x20000
                }

                18 -> {
                    _documentType = decoder_c.decodeNullableSerializableElement<String>(descriptor, 18, StringSerializer, _documentType)
                    _idx = _idx or 0x40000
                }

                19 -> {
                    _documentLabel = decoder_c.decodeNullableSerializableElement<String>(descriptor, 19, StringSerializer, _documentLabel)
                    _idx = _idx or 0x80000
                }

                20 -> {
                    _documentNo = decoder_c.decodeNullableSerializableElement<String>(descriptor, 20, StringSerializer, _documentNo)
                    _idx = _idx or 0x100000
                }

                21 -> {
                    _documentId = decoder_c.decodeNullableSerializableElement<Int>(descriptor, 21, IntSerializer, _documentId)
                    _idx = _idx or 0x200000
                }

                22 -> {
                    // reason (index 22) and reason_id (index 23) are separate elements. Each is
                    // stored as it arrives, and nothing in this method compares them.
                    _reason = decoder_c.decodeNullableSerializableElement<String>(descriptor, 22, StringSerializer, _reason)
                    _idx = _idx or 0x400000
                }

                23 -> {
                    _reasonId = decoder_c.decodeNullableSerializableElement<Int>(descriptor, 23, IntSerializer, _reasonId)
                    _idx = _idx or 0x800000
                }

                24 -> {
                    _remarks = decoder_c.decodeNullableSerializableElement<String>(descriptor, 24, StringSerializer, _remarks)
                    _idx = _idx or 0x1000000
                }

                25 -> {
                    _filename = decoder_c.decodeNullableSerializableElement<String>(descriptor, 25, StringSerializer, _filename)
                    _idx = _idx or 0x2000000
                }

                26 -> {
                    _city = decoder_c.decodeNullableSerializableElement<String>(descriptor, 26, StringSerializer, _city)
                    _idx = _idx or 0x4000000
                }

                27 -> {
                    _locality = decoder_c.decodeNullableSerializableElement<String>(descriptor, 27, StringSerializer, _locality)
                    _idx = _idx or 0x8000000
                }

                28 -> {
                    // Unlike its neighbours, clients is read with decodeSerializableElement
                    // through the slot-28 serializer. The cast to KSerializer<List<*>> is
                    // unchecked, so the list's element type is whatever that serializer produces.
                    _clients = decoder_c.decodeSerializableElement(descriptor, 28, _kSerializers[28] as KSerializer<List<*>>, _clients) as List<*>?
                    _idx = _idx or 0x10000000
                }

                29 -> {
                    // Hands the nested object to DocRejectReasonSerializer, whose deserialize runs
                    // its own beginStructure and endStructure inside this structure.
                    _docRejectReason = decoder_c.decodeNullableSerializableElement(descriptor, 29, DocRejectReasonSerializer, _docRejectReason)
                    _idx = _idx or 0x20000000
                }

                30 -> {
                    _documentStatus = decoder_c.decodeNullableSerializableElement<String>(descriptor, 30, StringSerializer, _documentStatus)
                    // Bit 30 is the highest bit used, so the 31 elements occupy bits 0 through 30
                    // of a single Int.
                    _idx = _idx or 0x40000000
                }

                else -> {throw UnknownFieldException(_elemIdx)}
            }
        }
        // Reached only when the loop ends on -1. A thrown UnknownFieldException skips it.
        decoder_c.endStructure(descriptor)
        // Arguments follow descriptor order after the mask. Example: input holding only
        // company_id, companyName and documentStatus gives _idx = 0x1 or 0x1000 or 0x40000000 =
        // 0x40001001, and every other argument is null.
        return Company(_idx, _companyId, _companyType, _companyContactInfo, _logoUrl, _companyWebsite, _companyPerks, _companyEmail, _companyLatitude, _companyAddress, _interviewAddress, _localityId, _companyAbout, _companyName, _companyLongitude, _companySize, _updatedAt, _cityId, _documentUrl, _documentType, _documentLabel, _documentNo, _documentId, _reason, _reasonId, _remarks, _filename, _city, _locality, _clients, _docRejectReason, _documentStatus)
    }
    /**
     * Writes elements in index order between beginStructure and endStructure. Each optional
     * element is skipped when it holds its empty value, unless e(descriptor) returns true for this
     * encoder.
     */
    override fun serialize(encoder: Encoder, value: Company) {
        val encoder_c = encoder.beginStructure(descriptor)
        // Written with no condition, so a null company_id is still passed to the encoder.
        encoder_c.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.company_id)
        // Pattern for elements 1 through 30: e(descriptor) is evaluated first. When it returns
        // false, a null value is left out, and decoding that output later leaves the element's bit
        // clear.
        if(encoder_c.e(descriptor) || value.companyType!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.companyType)
        if(encoder_c.e(descriptor) || value.companyContactInfo!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.companyContactInfo)
        if(encoder_c.e(descriptor) || value.logoUrl!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.logoUrl)
        if(encoder_c.e(descriptor) || value.companyWebsite!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.companyWebsite)
        if(encoder_c.e(descriptor) || value.companyPerks!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.companyPerks)
        if(encoder_c.e(descriptor) || value.companyEmail!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.companyEmail)
        if(encoder_c.e(descriptor) || value.companyLatitude!=null)
            // Double elements follow the same rule, so a latitude of 0.0 is non-null and is
            // written.
            encoder_c.encodeNullableSerializableElement(descriptor, 7, DoubleSerializer, value.companyLatitude)
        if(encoder_c.e(descriptor) || value.companyAddress!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.companyAddress)
        if(encoder_c.e(descriptor) || value.interviewAddress!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.interviewAddress)
        if(encoder_c.e(descriptor) || value.localityId!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.localityId)
        if(encoder_c.e(descriptor) || value.companyAbout!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.companyAbout)
        if(encoder_c.e(descriptor) || value.companyName!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.companyName)
        if(encoder_c.e(descriptor) || value.companyLongitude!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 13, DoubleSerializer, value.companyLongitude)
        if(encoder_c.e(descriptor) || value.companySize!=null)
            // Zero is a value, not absence: a companySize of 0 is written, because only null is
            // checked.
            encoder_c.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.companySize)
        if(encoder_c.e(descriptor) || value.updatedAt!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.updatedAt)
        if(encoder_c.e(descriptor) || value.cityId!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.cityId)
        if(encoder_c.e(descriptor) || value.documentUrl!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.documentUrl)
        if(encoder_c.e(descriptor) || value.documentType!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.documentType)
        if(encoder_c.e(descriptor) || value.documentLabel!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.documentLabel)
        if(encoder_c.e(descriptor) || value.documentNo!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 20, StringSerializer, value.documentNo)
        if(encoder_c.e(descriptor) || value.documentId!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 21, IntSerializer, value.documentId)
        if(encoder_c.e(descriptor) || value.reason!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.reason)
        if(encoder_c.e(descriptor) || value.reasonId!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.reasonId)
        if(encoder_c.e(descriptor) || value.remarks!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.remarks)
        if(encoder_c.e(descriptor) || value.filename!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.filename)
        if(encoder_c.e(descriptor) || value.city!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.city)
        if(encoder_c.e(descriptor) || value.locality!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.locality)
        // clients is compared with an empty list by content, so any empty list is skipped and a
        // list with one entry is written. This is the only element whose skip test is emptiness
        // rather than a null check.
        if(encoder_c.e(descriptor) || value.clients!=emptyList<Any?>())
            // Reads slot 28 of Company.childSerializers, the same slot childSerializers and
            // deserialize use.
            encoder_c.encodeSerializableElement(descriptor, 28, Company.childSerializers[28] as KSerializer<List<*>>, value.clients)
        if(encoder_c.e(descriptor) || value.docRejectReason!=null)
            // A non-null docRejectReason is written as a nested structure by
            // DocRejectReasonSerializer, which applies its own skip rule to its two elements.
            encoder_c.encodeNullableSerializableElement(descriptor, 29, DocRejectReasonSerializer, value.docRejectReason)
        if(encoder_c.e(descriptor) || value.documentStatus!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.documentStatus)
        // Must follow the last element write so that the structure started by beginStructure is
        // closed.
        encoder_c.endStructure(descriptor)
    }
    /**
     * Returns SerializationInternals.b as is, the same value CompanyNameChangedObjectSerializer
     * and DocRejectReasonSerializer return.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return SerializationInternals.b
    }
}
