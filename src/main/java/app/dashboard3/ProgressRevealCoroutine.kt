package app.dashboard3

import app.ui.text.setGone
import app.ui.text.show
import kotlinx.coroutines.delay

// After a short delay, hides the progress bar and shows the options list.
suspend fun revealProgress(fragment: NpsDialogFragment) {
    // Waits 300 ms. If the caller's scope is cancelled first, the views are not switched.
    delay(300)
    with(fragment) {
        binding.progress.setGone()
        binding.rvOptions.show()
    }
}
