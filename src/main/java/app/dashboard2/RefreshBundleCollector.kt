package app.dashboard2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle as p0_2
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController as Q_2

class RefreshBundleCollector(
    val bundle: Bundle,
    val host: Q_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty bundle is dropped, and a non-empty one is forwarded only when an entry exists.
        if (bundle.keySet().isNotEmpty()) {
            val entry = host.previousBackStackEntry
            if (entry != null) {
                (entry.savedStateHandle as p0_2?)?.set("refresh_job_page", bundle)
            }
        }
    }
}
