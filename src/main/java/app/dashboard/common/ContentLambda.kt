package app.dashboard.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.dashboard.ActiveJobsFragment
import dashboard.jobs.ShimmerView
import kotlinx.coroutines.flow.StateFlow

/** The active-jobs tab's overlay: placeholder rows fade in while the list loads. */
fun ContentLambda(fragment: ActiveJobsFragment): @Composable () -> Unit = {
    JobListLoadingOverlay(fragment.loadingState)
}

/** Placeholder rows shown while [loading] is true, fading in and out. */
@Composable
fun JobListLoadingOverlay(loading: StateFlow<Boolean>) {
    val visible by loading.collectAsState()
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        ShimmerView()
    }
}
