package app.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The observer gets the first value only and is removed before it runs. */
fun <T> LifecycleOwner.observeOnce(source: LiveData<T>, observer: (T) -> Any?) {
    source.observe(this, object : Observer<T> {
        override fun onChanged(value: T) {
            source.removeObserver(this)
            observer(value)
        }
    })
}

@JvmName("observeOnceOf")
fun <T> observeOnce(owner: LifecycleOwner, source: LiveData<T>, observer: (T) -> Any?) {
    owner.observeOnce(source, observer)
}

/** The observer stays for the owner's lifecycle. */
@JvmName("observeLiveDataOf")
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
    liveData.observe(owner) { observer(it) }
}

/** Same as observeLiveData: the observer gets every result for the owner's lifecycle. */
fun <T> LifecycleOwner.observeResult(liveData: LiveData<T>, observer: (T) -> Any?) {
    liveData.observe(this) { observer(it) }
}

@JvmName("observeResultOf")
fun <T> observeResult(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
    owner.observeResult(liveData, observer)
}
