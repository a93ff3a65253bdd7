/*
 * Writes and reads a TeamJoinFlow as a structure with one string element, url, at index 0.
 * deserialize loops over element indices until the decoder reports the end, then builds the
 * object. The descriptor, childSerializers and both methods must agree on that index and type.
 */
@file:OptIn(InternalSerializationApi::class)

package app.dashboard3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The serializer of [TeamJoinFlow] (one required string, url), in the form the plugin generates;
 * the screens' route serializer (database.MoEDatabaseLogMessage, case 7) holds it.
 */
object TeamJoinFlowSerializer : GeneratedSerializer<TeamJoinFlow> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lanletra.recruiter.ui.TeamJoinFlow", this, 1).apply {
            // false marks url as required, so a format may not leave it out.
            addElement("url", false)
        }

    override fun serialize(encoder: Encoder, value: TeamJoinFlow) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.url)
            endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TeamJoinFlow {
        return decoder.beginStructure(descriptor).run {
            var url: String? = null
            var reading = true
            while (reading) {
                // decodeElementIndex returns -1 once no elements remain, and an index the
                // descriptor lacks throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> reading = false
                    // If url appears twice, the later value wins.
                    0 -> url = decodeStringElement(descriptor, 0)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // The structure is ended before url is checked, so a missing url throws
            // MissingFieldException naming url and this serial name.
            TeamJoinFlow(url ?: throw MissingFieldException("url", descriptor.serialName))
        }
    }
}
