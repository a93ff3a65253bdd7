/*
 * Turns a CreditData into a kotlinx.serialization structure of twelve nullable elements, and turns
 * that structure back into a CreditData. The descriptor fixes each element's name, position and
 * type. serialize writes the properties at those positions, and deserialize collects whatever
 * positions the decoder reports into locals before it builds the object. The three blocks share
 * only the element indices 0 to 11. An element added, removed or moved in the descriptor must
 * therefore move to the same index in both methods, or values land in the wrong property.
 */
package app.recruiter.serialization

import com.lanletra.recruiter.base.entitiesv2.CreditData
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
 * Serializer for CreditData (what the serialization plugin generates; the build runs no plugin).
 * Elements are the properties by name and in constructor order; each is optional, so a missing
 * key keeps the constructor's default. The data store keeps the app's copy in this form.
 */
object CreditDataSerializer : KSerializer<CreditData> {
    /**
     * The serial name is the class's full name, and the order of the element calls below sets the
     * indices: freeBoostConsumed is 0 and hasViewedCreditSystemTnc is 11. Each element is declared
     * with the nullable form of its type, which matches the nullable properties that serialize
     * passes in.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanletra.recruiter.base.entitiesv2.CreditData") {
        element("freeBoostConsumed", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("monthlyBasicJobsLeft", Int.serializer().nullable.descriptor, isOptional = true)
        element("totalAvailableCredits", Int.serializer().nullable.descriptor, isOptional = true)
        element("isCreditBetaUser", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("hasPurchasedCredits", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("holdCredits", Int.serializer().nullable.descriptor, isOptional = true)
        element("hasPostedPremiumJobRecently", Boolean.serializer().nullable.descriptor, isOptional = true)
        // The expiry date is carried as a plain String; nothing here parses or checks it, so
        // whatever text was decoded is stored and returned unchanged.
        element("creditsDateOfExpiry", String.serializer().nullable.descriptor, isOptional = true)
        element("creditsGettingExpired", Int.serializer().nullable.descriptor, isOptional = true)
        element("hasPostedPremiumJobLifetime", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("creditBetaUserAdditionDate", String.serializer().nullable.descriptor, isOptional = true)
        element("hasViewedCreditSystemTnc", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Writes all twelve elements on every call, nulls included. No element is skipped through
     * shouldEncodeElementDefault, so with the default Json configuration each key is present and a
     * missing value appears as JSON null.
     */
    override fun serialize(encoder: Encoder, value: CreditData) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.freeBoostConsumed)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.monthlyBasicJobsLeft)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.totalAvailableCredits)
            encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isCreditBetaUser)
            encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.hasPurchasedCredits)
            encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.holdCredits)
            encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.hasPostedPremiumJobRecently)
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.creditsDateOfExpiry)
            encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.creditsGettingExpired)
            encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.hasPostedPremiumJobLifetime)
            encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.creditBetaUserAdditionDate)
            encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.hasViewedCreditSystemTnc)
        }
    }

    /**
     * Each local starts at null and is set only when the decoder reports its index; an index
     * outside 0 to 11 throws SerializationException. Example: the text {"holdCredits":5} yields
     * index 5 and then DECODE_DONE, so the result has holdCredits = 5 and the other eleven
     * properties null.
     */
    override fun deserialize(decoder: Decoder): CreditData = decoder.decodeStructure(descriptor) {
        var freeBoostConsumed: Boolean? = null
        var monthlyBasicJobsLeft: Int? = null
        var totalAvailableCredits: Int? = null
        var isCreditBetaUser: Boolean? = null
        var hasPurchasedCredits: Boolean? = null
        var holdCredits: Int? = null
        var hasPostedPremiumJobRecently: Boolean? = null
        var creditsDateOfExpiry: String? = null
        var creditsGettingExpired: Int? = null
        var hasPostedPremiumJobLifetime: Boolean? = null
        var creditBetaUserAdditionDate: String? = null
        var hasViewedCreditSystemTnc: Boolean? = null
        // The loop runs until DECODE_DONE, so the keys may arrive in any order; if an index is
        // reported twice, the later value overwrites the earlier one.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // freeBoostConsumed is index 0 here, matching its first place in the descriptor
                // and in serialize.
                0 -> freeBoostConsumed = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer())
                1 -> monthlyBasicJobsLeft = decodeNullableSerializableElement(descriptor, 1, Int.serializer())
                2 -> totalAvailableCredits = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                3 -> isCreditBetaUser = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer())
                4 -> hasPurchasedCredits = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer())
                5 -> holdCredits = decodeNullableSerializableElement(descriptor, 5, Int.serializer())
                6 -> hasPostedPremiumJobRecently = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer())
                7 -> creditsDateOfExpiry = decodeNullableSerializableElement(descriptor, 7, String.serializer())
                8 -> creditsGettingExpired = decodeNullableSerializableElement(descriptor, 8, Int.serializer())
                9 -> hasPostedPremiumJobLifetime = decodeNullableSerializableElement(descriptor, 9, Boolean.serializer())
                10 -> creditBetaUserAdditionDate = decodeNullableSerializableElement(descriptor, 10, String.serializer())
                11 -> hasViewedCreditSystemTnc = decodeNullableSerializableElement(descriptor, 11, Boolean.serializer())
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Every property is passed by name, null ones too, so a key absent from the input reaches
        // the constructor as null rather than leaving the constructor's default in place.
        CreditData(freeBoostConsumed = freeBoostConsumed, monthlyBasicJobsLeft = monthlyBasicJobsLeft, totalAvailableCredits = totalAvailableCredits, isCreditBetaUser = isCreditBetaUser, hasPurchasedCredits = hasPurchasedCredits, holdCredits = holdCredits, hasPostedPremiumJobRecently = hasPostedPremiumJobRecently, creditsDateOfExpiry = creditsDateOfExpiry, creditsGettingExpired = creditsGettingExpired, hasPostedPremiumJobLifetime = hasPostedPremiumJobLifetime, creditBetaUserAdditionDate = creditBetaUserAdditionDate, hasViewedCreditSystemTnc = hasViewedCreditSystemTnc)
    }
}
