/*
 * Maps Client to and from kotlinx.serialization formats through four optional nullable elements:
 * two integer ids followed by the address and name strings. Element positions 0–3 in the
 * descriptor are the indices used by childSerializers, deserialize and serialize, so reordering
 * one requires reordering all. Decoding collects whichever fields appear, notes them in a bitmask
 * and hands both to Client's constructor. Encoding writes the set fields in index order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serializers.verification

import app.recruiter.serialization.e
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import com.lanletra.recruiter.base.entities.verification.Client

object ClientSerializer : GeneratedSerializer<Client> {
    /**
     * Every element is optional, so missing keys decode as null rather than failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.verification.Client", this, 4).also {
        it.addElement("appCompanyCompanyId", true)
        it.addElement("id", true)
        it.addElement("clientAddress", true)
        it.addElement("clientName", true)
    }

    /**
     * IntSerializer.nullable lets the id fields accept explicit nulls as well as numbers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Client {
        // Example: input with only id and clientName sets bits 2 and 8, giving bitMask 10.
        var bitMask = 0
        val input = decoder.beginStructure(descriptor)
        var v0: Int? = null
        var v1: Int? = null
        var v2: String? = null
        var v3: String? = null

        var decoding = true

        do {
            // Any index beyond 3 makes the else branch throw UnknownFieldException; -1 ends the
            // loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                // no more elements
                -1 -> {
                    decoding = false
                }
                0 -> {
                    v0 = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, v0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    v1 = input.decodeNullableSerializableElement(descriptor, index, IntSerializer, v1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    v2 = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, v2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    v3 = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, v3)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        } while (decoding)
        // Called after the loop so the decoder can consume the end of the object.
        input.endStructure(descriptor)
        // Argument order follows element order, after the bitmask.
        return Client(bitMask, v0, v1, v2, v3)
    }

    /**
     * Output always follows index order 0–3, whatever order the fields were decoded in.
     */
    override fun serialize(encoder: Encoder, value: Client) {
        val output = encoder.beginStructure(descriptor)
        // each field is written when the encoder asks for defaults or the value is set
        if (output.e(descriptor) || value.appCompanyCompanyId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.appCompanyCompanyId)
        }
        if (output.e(descriptor) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.id)
        }
        if (output.e(descriptor) || value.clientAddress != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.clientAddress)
        }
        if (output.e(descriptor) || value.clientName != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.clientName)
        }
        output.endStructure(descriptor)
    }

    /**
     * Client is not generic, so the empty shared array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
