/*
 * Converts CompanyProfileResponse to and from a structured format by hand. The descriptor lists
 * eight elements with fixed indexes. serialize writes every property at its index. deserialize
 * reads elements in whatever order the decoder reports them, seeding each local with a starting
 * value first. The descriptor's element order, the indexes in both methods and the constructor
 * call must stay in step, so adding a property means changing all three.
 */
package app.recruiter.serialization

import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer for CompanyProfileResponse (what the serialization plugin generates; the build runs no plugin).
 * Elements are the properties by name and in constructor order; each is optional, so a missing
 * key keeps the constructor's default. The data store keeps the app's copy in this form.
 */
object CompanyProfileResponseSerializer : KSerializer<CompanyProfileResponse> {
    /**
     * Element names become the keys in keyed formats such as JSON, so renaming one stops
     * previously stored copies from decoding into that property.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse") {
        element("name", String.serializer().nullable.descriptor, isOptional = true)
        // liveJobs and showCompanyNameBanner are the only non-nullable elements; the other six
        // accept null.
        element("liveJobs", Int.serializer().descriptor, isOptional = true)
        element("logo", String.serializer().nullable.descriptor, isOptional = true)
        element("address", String.serializer().nullable.descriptor, isOptional = true)
        element("showCompanyNameBanner", Boolean.serializer().descriptor, isOptional = true)
        element("credits", String.serializer().nullable.descriptor, isOptional = true)
        element("creditExpiryMsg", String.serializer().nullable.descriptor, isOptional = true)
        element("creditsGettingExpired", Long.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: CompanyProfileResponse) {
        encoder.encodeStructure(descriptor) {
            // No shouldEncodeElementDefault check is made, so every element is handed to the
            // encoder, default values included. Null values go through the nullable variant.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            encodeSerializableElement(descriptor, 1, Int.serializer(), value.liveJobs)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.logo)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.address)
            encodeSerializableElement(descriptor, 4, Boolean.serializer(), value.showCompanyNameBanner)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.credits)
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.creditExpiryMsg)
            encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.creditsGettingExpired)
        }
    }

    override fun deserialize(decoder: Decoder): CompanyProfileResponse = decoder.decodeStructure(descriptor) {
        var name: String? = null
        // These starting values apply when a key is absent. For example, an empty object decodes
        // to name null, liveJobs 0, showCompanyNameBanner false, credits and creditExpiryMsg "0",
        // and creditsGettingExpired 0.
        var liveJobs: Int = 0
        var logo: String? = null
        var address: String? = null
        var showCompanyNameBanner: Boolean = false
        // An explicit null for credits replaces "0" with null, while a missing credits key keeps
        // "0".
        var credits: String? = "0"
        var creditExpiryMsg: String? = "0"
        var creditsGettingExpired: Long? = 0
        while (true) {
            // decodeElementIndex reports elements in input order, not descriptor order, and
            // returns DECODE_DONE at the end. Any other index outside 0–7, such as
            // CompositeDecoder.UNKNOWN_NAME, reaches the else branch and throws
            // SerializationException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> name = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                1 -> liveJobs = decodeSerializableElement(descriptor, 1, Int.serializer())
                2 -> logo = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                3 -> address = decodeNullableSerializableElement(descriptor, 3, String.serializer())
                4 -> showCompanyNameBanner = decodeSerializableElement(descriptor, 4, Boolean.serializer())
                5 -> credits = decodeNullableSerializableElement(descriptor, 5, String.serializer())
                6 -> creditExpiryMsg = decodeNullableSerializableElement(descriptor, 6, String.serializer())
                // A later duplicate key overwrites the earlier value, since each branch just
                // reassigns the local.
                7 -> creditsGettingExpired = decodeNullableSerializableElement(descriptor, 7, Long.serializer())
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // All eight properties are passed by name from the locals, so the values set above, not
        // the constructor's own defaults, decide what a missing key becomes.
        CompanyProfileResponse(name = name, liveJobs = liveJobs, logo = logo, address = address, showCompanyNameBanner = showCompanyNameBanner, credits = credits, creditExpiryMsg = creditExpiryMsg, creditsGettingExpired = creditsGettingExpired)
    }
}
