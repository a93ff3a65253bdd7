/*
 * ViewModel that keeps the repository and a settable handle for a polling coroutine.
 */
package app.dashboard3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

class AppViewModel2(private val appRepository: AppRepository2) : ViewModel() {
    var pollJob: Job? = null
}
