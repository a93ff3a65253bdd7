/*
 * Converts a DocRejectReason to and from a nested structure with two optional nullable string
 * elements, keyed "viewerReason" and "otherReason". CompanySerializer uses it for element 29, so
 * its decoding and encoding run inside the Company structure. Decoding records which keys arrived
 * in a two-bit mask that is passed first to the constructor. Encoding skips a null element unless
 * e(descriptor) returns true.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import ai.SerializationInternals
import com.lanletra.recruiter.base.entities.DocRejectReason
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DocRejectReasonSerializer : GeneratedSerializer<DocRejectReason> {
    /**
     * viewerReason is index 0 and otherReason is index 1, the positions used by the when branches
     * and the encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.DocRejectReason", this, 2).apply {
        addElement("viewerReason", true)
        addElement("otherReason", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
    override fun deserialize(decoder: Decoder): DocRejectReason {
        var _viewerReason: String? = null
        var _otherReason: String? = null
        // bit set of the elements that were read
        var _idx = 0
        val decoder_c = decoder.beginStructure(descriptor)
        var _idx_loop = true
        while (_idx_loop) {
            val _elemIdx = decoder_c.decodeElementIndex(descriptor)
            // Loops until -1. An index other than 0 or 1 throws UnknownFieldException, and
            // endStructure is then never reached.
            when (_elemIdx) {
                -1 -> {
                    _idx_loop = false
                }

                0 -> {
                    _viewerReason = decoder_c.decodeNullableSerializableElement<String>(descriptor, 0, StringSerializer, _viewerReason)
                    _idx = _idx or 0x1
                }

                1 -> {
                    _otherReason = decoder_c.decodeNullableSerializableElement<String>(descriptor, 1, StringSerializer, _otherReason)
                    _idx = _idx or 0x2
                }

                else -> {throw UnknownFieldException(_elemIdx)}
            }
        }
        decoder_c.endStructure(descriptor)
        // Example: input with both keys, where otherReason is sent as null, gives a mask of 0x3.
        // An explicit null therefore differs from a missing key, which would leave its bit clear.
        return DocRejectReason(_idx, _viewerReason, _otherReason)
    }
    override fun serialize(encoder: Encoder, value: DocRejectReason) {
        val encoder_c = encoder.beginStructure(descriptor)
        // An empty string is non-null and is written; only null is left out.
        if(encoder_c.e(descriptor) || value.viewerReason!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.viewerReason)
        if(encoder_c.e(descriptor) || value.otherReason!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.otherReason)
        encoder_c.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return SerializationInternals.b
    }
}
