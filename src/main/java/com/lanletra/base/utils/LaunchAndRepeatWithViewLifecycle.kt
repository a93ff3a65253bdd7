package com.lanletra.base.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Runs block each time the view lifecycle reaches minActiveState; it is cancelled when the lifecycle drops below it.
inline fun Fragment.launchAndRepeatWithViewLifecycle(
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend CoroutineScope.() -> Unit
) {
    // Scoped to the view, not the fragment, so the job ends in onDestroyView; calling this before
    // the view exists throws.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            block()
        }
    }
}

// Collects the latest values of flow while the view lifecycle is at least minActiveState.
inline fun <T : Any, F : Flow<T>> Fragment.launchAndRepeatWithViewLifecycle(
    flow: F,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend (T) -> Unit = {}
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            // collectLatest cancels a block still running when a newer value arrives, and the flow
            // is collected again from the start on every restart.
            flow.collectLatest { block(it) }
        }
    }
}

// Collects the latest values of flow while the activity is at least minActiveState.
inline fun <T : Any, F : Flow<T>> AppCompatActivity.launchAndRepeatWithViewLifecycle(
    flow: F,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    crossinline block: suspend (T) -> Unit = {}
) {
    lifecycleScope.launch {
        // An activity has no separate view lifecycle, so its own lifecycle is used.
        repeatOnLifecycle(minActiveState) {
            flow.collectLatest { block(it) }
        }
    }
}
