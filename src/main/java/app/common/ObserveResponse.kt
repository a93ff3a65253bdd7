package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes a request's LiveData from a fragment and hands each response to [callback]. Observation
 * is tied to the fragment's view lifecycle, so responses stop once the view is destroyed.
 */
fun <T> observeResponse(fragment: Fragment, liveData: LiveData<T>, callback: (T) -> Unit) {
    liveData.observe(fragment.viewLifecycleOwner, Observer { callback(it) })
}
