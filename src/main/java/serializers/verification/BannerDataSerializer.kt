/*
 * Converts BannerData to and from any kotlinx.serialization format through a plugin-style
 * generated serializer. The descriptor fixes six optional elements whose positions 0–5 are the
 * indices that childSerializers, deserialize and serialize all rely on, so the three must stay in
 * the same order. Decoding reads elements in whatever order the decoder reports, records in a
 * bitmask which ones appeared and passes that mask with the values to BannerData's constructor.
 * Encoding writes the elements in index order under the guard in serialize.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import com.lanletra.recruiter.base.entities.verification.BannerData

object BannerDataSerializer : GeneratedSerializer<BannerData> {
    /**
     * The true flag marks each element optional, so input missing any of them still decodes and
     * that field stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.verification.BannerData", this, 6).also {
        it.addElement("showBanner", true)
        it.addElement("bannerType", true)
        it.addElement("intentShown", true)
        it.addElement("bannerUrl", true)
        it.addElement("phoneNumber", true)
        it.addElement("bannerPrice", true)
    }

    /**
     * Each entry is nullable, so an explicit null in the input is accepted for every field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BannerData {
        // Bit n is set when element n was read; input holding only showBanner and bannerUrl gives
        // 1 or 8 = 9.
        var bitMask = 0
        val input = decoder.beginStructure(descriptor)
        var v0: Boolean? = null
        var v1: String? = null
        var v2: Boolean? = null
        var v3: String? = null
        var v4: String? = null
        var v5: String? = null

        var decoding = true

        // The loop runs until decodeElementIndex returns -1; a repeated key replaces the earlier
        // value, which is passed back in as the previous value.
        do {
            when (val index = input.decodeElementIndex(descriptor)) {
                // no more elements
                -1 -> {
                    decoding = false
                }
                0 -> {
                    v0 = input.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, v0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    v1 = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, v1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    v2 = input.decodeNullableSerializableElement(descriptor, index, BooleanSerializer, v2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    v3 = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, v3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    v4 = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, v4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    v5 = input.decodeNullableSerializableElement(descriptor, index, StringSerializer, v5)
                    bitMask = bitMask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        } while (decoding)
        // endStructure must follow the loop so the decoder can finish the object.
        input.endStructure(descriptor)
        // The bitmask goes first, ahead of the six values in element order.
        return BannerData(bitMask, v0, v1, v2, v3, v4, v5)
    }

    override fun serialize(encoder: Encoder, value: BannerData) {
        val output = encoder.beginStructure(descriptor)
        // each field is written when the encoder asks for defaults or the value is set
        if (output.e(descriptor) || value.showBanner != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.showBanner)
        }
        if (output.e(descriptor) || value.bannerType != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.bannerType)
        }
        if (output.e(descriptor) || value.intentShown != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.intentShown)
        }
        if (output.e(descriptor) || value.bannerUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.bannerUrl)
        }
        if (output.e(descriptor) || value.phoneNumber != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.phoneNumber)
        }
        if (output.e(descriptor) || value.bannerPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.bannerPrice)
        }
        // Closes the structure opened above; it runs even when no field was written, giving an
        // empty structure.
        output.endStructure(descriptor)
    }

    /**
     * BannerData has no type parameters, so there are no argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
