/*
 * Converts TeamIdDetails to and from kotlinx.serialization formats as a structure of two nullable
 * String elements, expiryDate and encryptedData. RecentRecruiterRequestSerializer uses it for its
 * nested teamIdDetails element. Decoding gathers both values and a mask of which elements
 * appeared, and passes them to the TeamIdDetails constructor. Encoding drops null fields unless
 * defaults are requested.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import com.lanletra.recruiter.base.entities.TeamIdDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TeamIdDetailsSerializer : GeneratedSerializer<TeamIdDetails> {

    /**
     * Both elements are optional; index 0 is expiryDate and index 1 is encryptedData, matching the
     * cases below.
     */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.TeamIdDetails",this,2).apply {
        addElement("expiryDate", true)
        addElement("encryptedData", true)
    }

    override fun serialize(encoder: Encoder,value: TeamIdDetails) {
        encoder.beginStructure(descriptor).run {
            // Unless defaults are requested, a null expiryDate is omitted rather than written as
            // null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.expiryDate != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.expiryDate)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.encryptedData != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.encryptedData)
            }
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The index order here must match the descriptor.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun deserialize(decoder: Decoder): TeamIdDetails {
        return decoder.beginStructure(descriptor).run{
            // Bit mask of the elements found in the input
            var seen = 0
            var expiryDate: String? = null
            var encryptedData: String? = null
            var shouldDecodeElementIndex = true
            while(shouldDecodeElementIndex){
                // -1 signals that the decoder has no more elements for this object; any index
                // other than 0 or 1 aborts decoding.
                when(val decodeElementIndex = decodeElementIndex(descriptor)){
                    -1 -> shouldDecodeElementIndex = false
                    0 -> {
                        expiryDate = decodeNullableSerializableElement(descriptor, 0, StringSerializer, expiryDate)
                        // expiryDate sets bit 1 and encryptedData sets bit 2; input with only
                        // encryptedData gives seen = 2, and with both gives 3.
                        seen = seen or 1
                    }
                    1 -> {
                        encryptedData = decodeNullableSerializableElement(descriptor, 1, StringSerializer, encryptedData)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
            endStructure(descriptor)
            // Elements absent from the input stay null, and the mask goes first.
            TeamIdDetails(seen,expiryDate,encryptedData)
        }
    }
}
