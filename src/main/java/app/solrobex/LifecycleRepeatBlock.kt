/*
 * Waits for the delay, then runs block in the calling scope only if it is still allowed to.
 */
package app.solrobex

import androidx.lifecycle.Lifecycle
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class LifecycleRepeatBlock(private val delay: Long, private val fragment: SolroBexFragment, private val block: suspend CoroutineScope.() -> Unit) {

    suspend fun CoroutineScope.execute() {
        delay(delay)
        // The double negation means that block runs only if the fragment is at least RESUMED and
        // the coroutine is still active.
        if (!(fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED).not() || this@execute.isActive.not())) {
            block()
        }
    }
}
