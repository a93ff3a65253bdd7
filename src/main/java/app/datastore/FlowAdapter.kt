package app.datastore

import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Decodes each JSON text a store flow emits. Kind 3 is the stored recruiter details
 * ("recruiter_details_v1"): each text becomes a [User], or null for the encoded null default.
 */
class FlowAdapter(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<User?> {

    override suspend fun collect(collector: FlowCollector<User?>) {
        when (kind) {
            3 -> upstream.collect { json ->
                collector.emit(Json.decodeFromString(User.serializer().nullable, json as String))
            }
            else -> throw IllegalArgumentException("Unknown store flow kind $kind")
        }
    }
}
