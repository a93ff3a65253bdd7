package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects this flow as Compose state while the current lifecycle owner is at least started
 * (lifecycle-runtime-compose's collectAsStateWithLifecycle), starting from [initialValue].
 */
@Composable
fun <T> Flow<T>.collectFlowWithCurrentLifecycle(initialValue: T): State<T> =
    collectAsStateWithLifecycle(initialValue)
