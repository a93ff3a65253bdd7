/*
 * Observes the same stored recruiter details as loadUserAndRoute, with the same null-user JSON
 * default, and hands each value to a ScreeningStateObserver bound to this activity. A newer value
 * cancels the previous handling.
 */
package app.dashboard3

import app.datastore.FlowAdapter
import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.DashboardActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal suspend fun DashboardActivity.loadUserDetails() {
    // The stored default is the JSON for a missing user
    val defaultValue = Json.encodeToString(User.serializer().nullable, null)
    val values = RecruiterDataStore.dataStoreManager.observe(defaultValue, "recruiter_details_v1")
    FlowAdapter(values, 3).collectLatest(ScreeningStateObserver(this))
}
