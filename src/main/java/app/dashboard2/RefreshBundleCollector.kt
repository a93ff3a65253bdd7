/*
 * Hands a non-empty result bundle to the previous back stack entry under "refresh_job_page"; an
 * empty bundle or a missing previous entry does nothing, and the scope is unused.
 */
package app.dashboard2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

class RefreshBundleCollector(
    val bundle: Bundle,
    val host: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (bundle.keySet().isNotEmpty()) {
            val entry = host.previousBackStackEntry
            if (entry != null) {
                (entry.savedStateHandle as SavedStateHandle?)?.set("refresh_job_page", bundle)
            }
        }
    }
}
