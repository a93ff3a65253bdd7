package observing

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

/**
 * Observes [data] for the lifetime of [owner] and hands every value to [onChanged]; the screens'
 * result callbacks (CandidateActionCallback, CandidateEventHandler, ...) are plain functions.
 */
object LiveDataHelpers {
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, onChanged: (T) -> Unit) {
        data.observe(owner) { value -> onChanged(value) }
    }
}
