/*
 * Turns a TeamInsight into a kotlinx.serialization structure of four nullable Int elements, and
 * turns that structure back into a TeamInsight. The descriptor sets the element names and their
 * indices 0 to 3, and serialize writes each property at its index. deserialize gathers the
 * reported indices into locals before it builds the object, so the three blocks must keep the same
 * index for each property.
 */
package app.recruiter.serialization

import com.lanletra.recruiter.base.entitiesv2.TeamInsight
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
 * Serializer for TeamInsight (what the serialization plugin generates; the build runs no plugin).
 * Elements are the properties by name and in constructor order; each is optional, so a missing
 * key keeps the constructor's default. The data store keeps the app's copy in this form.
 */
object TeamInsightSerializer : KSerializer<TeamInsight> {
    /**
     * Element order sets the indices: totalActiveMembers is 0, totalCredits 1, totalLiveJobs 2 and
     * totalCandidatesToReview 3.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lanletra.recruiter.base.entitiesv2.TeamInsight") {
        element("totalActiveMembers", Int.serializer().nullable.descriptor, isOptional = true)
        element("totalCredits", Int.serializer().nullable.descriptor, isOptional = true)
        element("totalLiveJobs", Int.serializer().nullable.descriptor, isOptional = true)
        element("totalCandidatesToReview", Int.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * All four elements are written each time, nulls included, so the encoded text always carries
     * the four keys.
     */
    override fun serialize(encoder: Encoder, value: TeamInsight) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.totalActiveMembers)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.totalCredits)
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.totalLiveJobs)
            encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.totalCandidatesToReview)
        }
    }

    /**
     * Locals start at null, and an index beyond 3 throws SerializationException. Example:
     * {"totalLiveJobs":2,"totalCredits":40} reports 2, then 1, then DECODE_DONE, giving
     * totalCredits 40, totalLiveJobs 2 and the other two null.
     */
    override fun deserialize(decoder: Decoder): TeamInsight = decoder.decodeStructure(descriptor) {
        var totalActiveMembers: Int? = null
        var totalCredits: Int? = null
        var totalLiveJobs: Int? = null
        var totalCandidatesToReview: Int? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> totalActiveMembers = decodeNullableSerializableElement(descriptor, 0, Int.serializer())
                1 -> totalCredits = decodeNullableSerializableElement(descriptor, 1, Int.serializer())
                2 -> totalLiveJobs = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                3 -> totalCandidatesToReview = decodeNullableSerializableElement(descriptor, 3, Int.serializer())
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Absent keys are passed as null by name rather than left to the constructor's defaults.
        TeamInsight(totalActiveMembers = totalActiveMembers, totalCredits = totalCredits, totalLiveJobs = totalLiveJobs, totalCandidatesToReview = totalCandidatesToReview)
    }
}
