package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** LiveData helpers for request results. */
object LiveDataExt {
    /** Hands every value [liveData] emits to [callback] while [owner] is at least started. */
    @JvmStatic
    fun <T> observeResult(owner: LifecycleOwner, liveData: LiveData<T>, callback: (T) -> Unit) {
        liveData.observe(owner, Observer { callback(it) })
    }
}
