/*
 * Shows a remote Rive animation. While the saveable byte state is null, it launches
 * ExecutorSubmitCoroutine keyed on the url. Once the state holds bytes, it builds a Rive File and
 * hosts a RiveAnimationView in AndroidView, whose update callback records the view in rivFile. A
 * second LaunchedEffect, keyed on that view, then runs ScreeningSheetContent.
 */
package app.banner2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.File
import app.dispatch2.StateSetterAction
import database.MoEDatabaseLogMessage
import app.dashboard3.UiCallbacks
import java.util.concurrent.Executors

/**
 * Shows the Rive animation for [url] in a [RiveAnimationView]; the file bytes are loaded once
 * and kept in saveable state.
 */
object RemoteAnimations {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun RemoteAnimation(url: String, modifier: Modifier) {
        val context = LocalContext.current
        // Because this state is saveable, the bytes survive configuration changes, and a recreated
        // screen goes straight to the display branch.
        val failed = rememberSaveable(init = MoEDatabaseLogMessage(11) as () -> MutableState<ByteArray?>)
        val executor = Executors.newSingleThreadExecutor()
        val rivFile = remember { mutableStateOf<RiveAnimationView?>(null) }

        // Reading failed.value subscribes this composition, so a later write recomposes into the
        // else branch.
        if (failed.value == null) {
            LaunchedEffect(url, block = ExecutorSubmitCoroutine(executor, url, failed))
        } else {
            // The value is copied into a local so the null check can smart-cast it.
            val loaded = failed.value
            if (loaded != null) {
                val file = File(loaded)
                val riveView = remember(context, file) {
                    UiCallbacks(3, context, file) as (Context) -> RiveAnimationView
                }
                AndroidView(
                    modifier = modifier,
                    factory = riveView,
                    update = remember {
                        StateSetterAction(
                            rivFile,
                            23
                        ) as (RiveAnimationView) -> Unit
                    })

                // Restarts whenever AndroidView hands over a different view instance.
                LaunchedEffect(rivFile.value, block = ScreeningSheetContent(rivFile))
            }
        }
    }
}
