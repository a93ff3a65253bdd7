/*
 * Streams the stored recruiter details into PersonalDetailsFragment2 by reading
 * "recruiter_details_v1", decoding each value as a nullable User and passing it to
 * UserDetailsCollector. The default value is the JSON encoding of null.
 */
package app.profile

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class DetailsLoadContinuation(private val owner: PersonalDetailsFragment2) {
 suspend fun load() {
  val defaultJson = Json.encodeToString(User.serializer().nullable, null)
  RecruiterDataStore.dataStoreManager.getStringFlow(defaultJson, "recruiter_details_v1")
   .map { json -> Json.decodeFromString(User.serializer().nullable, json) }
   .collect(UserDetailsCollector(owner))
 }
}
