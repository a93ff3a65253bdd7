/*
 * Hosts the share screen body inside a white, full-size, vertically scrolling ConstraintLayout
 * that must be called from an AnimatedVisibilityScope. Every parameter is passed unchanged to
 * ShareJobContent, which places its children inside this layout.
 */
package app.dorradex

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.constraintlayout.compose.ConstraintLayout
import dev.shreyaspatil.capturable.controller.CaptureController

// Scrollable white screen hosting the share layout while it is visible
@Composable
internal fun AnimatedVisibilityScope.AnimatedShareContent(
    scrollState: ScrollState,
    configuration: Configuration,
    onAction: (Boolean) -> Unit,
    showPrimaryTitle: Boolean,
    captureController: CaptureController,
    onCaptured: (ImageBitmap?) -> Unit,
    rayRotation: State<Float>,
    firstLine: String,
    secondLine: String,
    thirdLine: String,
    fourthLine: String
) {
    // The scroll state comes from the caller, so the caller owns the scroll position and it
    // persists across recompositions. With verticalScroll applied, the content can be taller than
    // the screen.
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // ShareJobContent extends ConstraintLayoutScope, so it can only run inside this lambda,
        // where its createRefs call and constraints are resolved.
        ShareJobContent(
            configuration = configuration,
            onAction = onAction,
            showPrimaryTitle = showPrimaryTitle,
            captureController = captureController,
            onCaptured = onCaptured,
            rayRotation = rayRotation,
            firstLine = firstLine,
            secondLine = secondLine,
            thirdLine = thirdLine,
            fourthLine = fourthLine
        )
    }
}
