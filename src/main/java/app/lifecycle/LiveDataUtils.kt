package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observing a LiveData for a lifecycle owner (app.common.observeLiveData). */
object LiveDataUtils {

    fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
        app.common.observeLiveData(owner, liveData, observer)
    }
}
