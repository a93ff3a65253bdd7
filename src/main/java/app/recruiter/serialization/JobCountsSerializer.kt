/*
 * Converts JobCounts to and from any kotlinx.serialization format as a structure of five Int
 * elements. The descriptor fixes the element names and indices, and deserialize and serialize
 * address elements by those same indices. So the descriptor order, the index cases and the mask
 * bits must stay in step. Decoding gathers the values plus a bit mask of the elements that arrived
 * and passes both to the JobCounts constructor. Encoding skips any count equal to 0 unless the
 * format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import com.lanletra.recruiter.base.entities.JobCounts
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object JobCountsSerializer : GeneratedSerializer<JobCounts> {
    /**
     * Every element is flagged optional, so input may omit any of them; the count 5 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.JobCounts", this, 5).apply {
        addElement("enabled", true)
        addElement("disabled", true)
        addElement("expired", true)
        addElement("withdrawn", true)
        // The serial name uses an underscore, so input keys must be under_review, not underReview.
        addElement("under_review", true)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        return arrayOf(IntSerializer, IntSerializer, IntSerializer, IntSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): JobCounts {
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements found in the input
            var seen = 0
            var enabled = 0
            var disabled = 0
            var expired = 0
            var withdrawn = 0
            var underReview = 0
            var shouldDecodeElementIndex = true
            while (shouldDecodeElementIndex) {
                // decodeElementIndex yields elements in input order, returning -1 once the
                // structure has no more.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> {
                        shouldDecodeElementIndex = false
                    }
                    0 -> {
                        enabled = decodeIntElement(descriptor, 0)
                        // Bits per index are 1, 2, 4, 8 and 16; input holding only expired and
                        // withdrawn gives seen = 4 or 8 = 12.
                        seen = seen or 1
                    }
                    1 -> {
                        disabled = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        expired = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        withdrawn = decodeIntElement(descriptor, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        underReview = decodeIntElement(descriptor, 4)
                        seen = seen or 16
                    }
                    else -> {
                        // Any index outside 0..4 aborts decoding.
                        throw UnknownFieldException(index)
                    }
                }
            }
            endStructure(descriptor)
            // Absent counts stay 0, and the mask is the leading constructor argument.
            JobCounts(seen, enabled, disabled, expired, withdrawn, underReview)
        }
    }

    override fun serialize(encoder: Encoder, value: JobCounts) {
        encoder.beginStructure(descriptor).run {
            // Unless the encoder asks for defaults, a count of 0 is not written; with enabled = 0
            // and disabled = 3, only disabled is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enabled != 0) {
                encodeIntElement(descriptor, 0, value.enabled)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.disabled != 0) {
                encodeIntElement(descriptor, 1, value.disabled)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.expired != 0) {
                encodeIntElement(descriptor, 2, value.expired)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.withdrawn != 0) {
                encodeIntElement(descriptor, 3, value.withdrawn)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.underReview != 0) {
                encodeIntElement(descriptor, 4, value.underReview)
            }
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<out Any?>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
