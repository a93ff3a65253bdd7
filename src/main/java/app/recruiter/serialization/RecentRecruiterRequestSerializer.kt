/*
 * Converts RecentRecruiterRequest to and from kotlinx.serialization formats as a structure of six
 * nullable elements: a Long id, three Strings, an Int and a nested TeamIdDetails. The nested
 * element is read and written by TeamIdDetailsSerializer, which opens its own inner structure
 * inside this one. deserialize collects the values plus a mask of which elements appeared and
 * hands both to the RecentRecruiterRequest constructor. serialize omits null fields unless the
 * format asks for defaults. Descriptor order, the index cases, the mask bits and childSerializers
 * must stay aligned.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.recruiter.serialization

import com.lanletra.recruiter.base.entities.RecentRecruiterRequest
import com.lanletra.recruiter.base.entities.TeamIdDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RecentRecruiterRequestSerializer : GeneratedSerializer<RecentRecruiterRequest> {

    /**
     * There are six optional elements, and the count 6 must match the addElement calls. Adding an
     * element means a new index, bit 64, and entries in both serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lanletra.recruiter.base.entities.RecentRecruiterRequest", this, 6).apply {
        addElement("id", true)
        addElement("recruiterId", true)
        addElement("status", true)
        addElement("requestType", true)
        addElement("rejectionRequestShown", true)
        addElement("teamIdDetails", true)
    }

    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // There is one nullable serializer per element in descriptor order, including the nested
        // TeamIdDetailsSerializer.
        return arrayOf(LongSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, TeamIdDetailsSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): RecentRecruiterRequest {
        return decoder.beginStructure(descriptor).run {
            // Bit mask of the elements found in the input
            var seen = 0
            var id: Long? = null
            var recruiterId: String? = null
            var status: String? = null
            var requestType: String? = null
            var rejectionRequestShown: Int? = null
            var teamIdDetails: TeamIdDetails? = null
            var shouldDecodeElementIndex = true
            while (shouldDecodeElementIndex) {
                // Elements may arrive in any order; -1 marks the end of input for this structure.
                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    -1 -> shouldDecodeElementIndex = false
                    0 -> {
                        id = decodeNullableSerializableElement(descriptor, 0, LongSerializer, id)
                        // Mask bits by index are id 1, recruiterId 2, status 4, requestType 8,
                        // rejectionRequestShown 16 and teamIdDetails 32. All six present gives 63,
                        // and only id and status gives 5.
                        seen = seen or 1
                    }
                    1 -> {
                        recruiterId = decodeNullableSerializableElement(descriptor, 1, StringSerializer, recruiterId)
                        seen = seen or 2
                    }
                    2 -> {
                        status = decodeNullableSerializableElement(descriptor, 2, StringSerializer, status)
                        seen = seen or 4
                    }
                    3 -> {
                        requestType = decodeNullableSerializableElement(descriptor, 3, StringSerializer, requestType)
                        seen = seen or 8
                    }
                    4 -> {
                        // rejectionRequestShown is decoded as a nullable Int, so the input must
                        // hold a number or null.
                        rejectionRequestShown = decodeNullableSerializableElement(descriptor, 4, IntSerializer, rejectionRequestShown)
                        seen = seen or 16
                    }
                    5 -> {
                        // This delegates to TeamIdDetailsSerializer, which decodes the nested
                        // object and builds its own mask independently of this one.
                        teamIdDetails = decodeNullableSerializableElement(descriptor, 5, TeamIdDetailsSerializer, teamIdDetails)
                        seen = seen or 32
                    }
                    else -> {
                        // Any index outside 0..5 aborts decoding.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            endStructure(descriptor)
            RecentRecruiterRequest(seen, id, recruiterId, status, requestType, rejectionRequestShown, teamIdDetails)
        }
    }

    override fun serialize(encoder: Encoder, value: RecentRecruiterRequest) {
        encoder.beginStructure(descriptor).run {
            // Each field is written only when it is non-null or when the encoder requests
            // defaults; by default, id = null is dropped from the output.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.id)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.recruiterId != null) {
                encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.recruiterId)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.status)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.requestType != null) {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.requestType)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.rejectionRequestShown != null) {
                encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.rejectionRequestShown)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.teamIdDetails != null) {
                // A non-null teamIdDetails is written as a nested structure through
                // TeamIdDetailsSerializer.
                encodeNullableSerializableElement(descriptor, 5, TeamIdDetailsSerializer, value.teamIdDetails)
            }
            // This closes the outer structure after the nested one has been closed by its own
            // serializer.
            endStructure(descriptor)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<out Any?>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
