/*
 * Converts PendingRequest to and from kotlinx.serialization formats as a structure of four
 * nullable String elements: subTitle, type, title and status. deserialize loops over the elements
 * the decoder reports, storing each value and setting its bit in a mask. It then passes the mask
 * and the values to the PendingRequest constructor. serialize writes only non-null values unless
 * the format asks for defaults, so null fields vanish from the output. Element order in the
 * descriptor, the index cases and childSerializers must all agree.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import com.lanletra.recruiter.base.entities.PendingRequest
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

object PendingRequestSerializer : GeneratedSerializer<PendingRequest> {

    /**
     * All four elements are optional, so an empty structure decodes to a value with every field
     * null and seen = 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.PendingRequest", this, 4).apply {
        addElement("subTitle", true)
        addElement("type", true)
        addElement("title", true)
        addElement("status", true)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // The nullable wrappers match the String? fields; entry i here describes element i of the
        // descriptor.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PendingRequest {
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements found in the input
            var seen = 0
            var subTitle: String? = null
            var type: String? = null
            var title: String? = null
            var status: String? = null
            var shouldDecodeElementIndex = true
            while (shouldDecodeElementIndex) {
                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    -1 -> shouldDecodeElementIndex = false
                    0 -> {
                        // The current value is handed over as the previous value that
                        // decodeNullableSerializableElement expects.
                        subTitle = decodeNullableSerializableElement(descriptor, 0, StringSerializer, subTitle)
                        seen = seen or 1
                    }
                    1 -> {
                        type = decodeNullableSerializableElement(descriptor, 1, StringSerializer, type)
                        // The bit is set even when the key carries an explicit null, so the mask
                        // tells an explicit null from a missing key; type and status present gives
                        // seen = 2 or 8 = 10.
                        seen = seen or 2
                    }
                    2 -> {
                        title = decodeNullableSerializableElement(descriptor, 2, StringSerializer, title)
                        seen = seen or 4
                    }
                    3 -> {
                        status = decodeNullableSerializableElement(descriptor, 3, StringSerializer, status)
                        seen = seen or 8
                    }
                    else -> {
                        // Only indices 0..3 exist; any other index aborts decoding.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            endStructure(descriptor)
            PendingRequest(seen, subTitle, type, title, status)
        }
    }

    override fun serialize(encoder: Encoder, value: PendingRequest) {
        encoder.beginStructure(descriptor).run {
            // With defaults off, subTitle = null is skipped entirely rather than written as null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.subTitle != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.subTitle)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.status)
            }
            // endStructure must close the structure opened above, after the last element.
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<out Any?>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
