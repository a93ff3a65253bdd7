package app.brinodor

import androidx.lifecycle.Observer

/** Hands each screening-questions submit state (an ApiResult) to [onState]. */
class ScreeningStateObserver(private val onState: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onState(value)
    }
}
