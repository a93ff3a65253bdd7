/*
 * Runs block after the given delay each time the fragment reaches RESUMED. repeatOnLifecycle
 * cancels the wait when the fragment drops below RESUMED and starts it again on the next resume.
 * execute returns only once the lifecycle is destroyed.
 */
package app.solrobex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleLaunchBlock(private val delay: Long, private val fragment: SolroBexFragment, private val block: suspend CoroutineScope.() -> Unit) {

    suspend fun execute() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            with(LifecycleRepeatBlock(delay, fragment, block)) {
                execute()
            }
        }
    }
}
