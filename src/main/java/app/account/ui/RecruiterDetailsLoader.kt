/*
 * RecruiterDetailsLoader is itself a suspend function of a CoroutineScope. It observes the stored
 * recruiter details and passes each emitted User? to UserProfileUpdater for the view model.
 */
package app.account.ui

import app.datastore.FlowAdapter
import app.account.ui.DashboardViewModel as AccountViewModel
import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entities.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class RecruiterDetailsLoader(
    private val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The call suspends for as long as the observed flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Stored recruiter details, defaulting to an encoded null user
        val flow = RecruiterDataStore.dataStoreManager.observe(
            Json.encodeToString(User.serializer().nullable, null),
            "recruiter_details_v1"
        )

        // collectLatest cancels unfinished handling of an earlier value when a newer one arrives,
        // so only the latest stored details complete an update.
        FlowAdapter(flow, 3).collectLatest(UserProfileUpdater(viewModel, null) as suspend (User?) -> Unit)
    }
}
