/*
 * Converts a CompanyNameChangedObject to and from a two-element structure keyed "h1" and "h2",
 * both optional nullable strings. Decoding collects whichever keys arrive, records them in a bit
 * mask and passes the mask with both values to the constructor. Encoding writes each element only
 * when it is non-null or when e(descriptor) returns true.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import ai.SerializationInternals
import com.lanletra.recruiter.base.entities.CompanyNameChangedObject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CompanyNameChangedObjectSerializer : GeneratedSerializer<CompanyNameChangedObject> {
    /**
     * Element indices follow the order of the addElement calls, so "h1" is 0 and "h2" is 1. The
     * count 2 given to the descriptor must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.CompanyNameChangedObject", this, 2).apply {
        addElement("h1", true)
        addElement("h2", true)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }
    override fun deserialize(decoder: Decoder): CompanyNameChangedObject {
        var _oldName: String? = null
        var _newName: String? = null
        // bit set of the elements that were read
        var _idx = 0
        val decoder_c = decoder.beginStructure(descriptor)
        var _idx_loop = true
        while (_idx_loop) {
            // Keys can arrive in any order. -1 ends the loop, and any index other than 0 or 1
            // throws UnknownFieldException before endStructure is reached.
            val _elemIdx = decoder_c.decodeElementIndex(descriptor)
            when (_elemIdx) {
                -1 -> {
                    _idx_loop = false
                }

                0 -> {
                    _oldName = decoder_c.decodeNullableSerializableElement<String>(descriptor, 0, StringSerializer, _oldName)
                    _idx = _idx or 0x1
                }

                1 -> {
                    _newName = decoder_c.decodeNullableSerializableElement<String>(descriptor, 1, StringSerializer, _newName)
                    _idx = _idx or 0x2
                }

                else -> {throw UnknownFieldException(_elemIdx)}
            }
        }
        decoder_c.endStructure(descriptor)
        // Example: input with only "h2" leaves _oldName null and the mask at 0x2. The mask, not
        // the null value, is what separates an absent "h1" from one sent as null, because an
        // explicit null would also set bit 0x1.
        return CompanyNameChangedObject(_idx, _oldName, _newName)
    }
    override fun serialize(encoder: Encoder, value: CompanyNameChangedObject) {
        val encoder_c = encoder.beginStructure(descriptor)
        if(encoder_c.e(descriptor) || value.h1!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.h1)
        if(encoder_c.e(descriptor) || value.h2!=null)
            encoder_c.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.h2)
        encoder_c.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return SerializationInternals.b
    }
}
