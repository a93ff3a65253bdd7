/*
 * Observes the stored recruiter details under "recruiter_details_v1" and routes the dashboard for
 * each emitted user. collectLatest cancels an unfinished routeUser call as soon as a newer value
 * arrives.
 */
package app.dashboard3

import app.datastore.FlowAdapter
import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal suspend fun DashboardActivity.loadUserAndRoute() {
    // The stored default is the JSON for a missing user
    val defaultValue = Json.encodeToString(User.serializer().nullable, null)
    val values = RecruiterDataStore.dataStoreManager.observe(defaultValue, "recruiter_details_v1")
    FlowAdapter(values, 3)
        .collectLatest { user -> routeUser(user) }
}
