package observing

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.common.UiUtils

/**
 * The screens' name for observing a LiveData for the lifetime of [owner]; hands on to
 * UiUtils.observeResult (the result callbacks are plain functions).
 */
object LiveDataHelpers {
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, onChanged: (T) -> Any?) {
        UiUtils.observeResult(owner, data, onChanged)
    }
}
