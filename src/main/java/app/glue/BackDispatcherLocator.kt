package app.glue

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.backpress.BackDispatcherOwner
import app.backpress.OwnerLookup

/** Provides the [BackDispatcherOwner] of the composition; null unless provided. */
val BackDispatcherLocator = compositionLocalOf<BackDispatcherOwner?> { null }

/**
 * Returns the provided owner, else the first one found along the view tree, else the nearest
 * owner in the context chain.
 */
@Composable
fun currentBackDispatcher(): BackDispatcherOwner? {
    var setActivityParam = BackDispatcherLocator.current
    if (setActivityParam == null) {
        val loadActivityParamWithRuntimeScript = LocalView.current
        // Starts at the composition's view and follows nextParent until it returns null; the first
        // view that has an owner wins.
        val postDownloadLoadPage = generateSequence<Any>(loadActivityParamWithRuntimeScript, OwnerLookup.nextParent)
        val requestOppProf = postDownloadLoadPage.mapNotNull(OwnerLookup.ownerOf)
        setActivityParam = requestOppProf.firstOrNull() as BackDispatcherOwner?
    }
    if (setActivityParam == null) {
        // The fallback walks the ContextWrapper chain; leaving it at a non-wrapper context returns
        // null.
        var context: Context? = LocalContext.current
        while (true) {
            if (context !is ContextWrapper) {
                context = null
                break
            }
            // The owner is checked before unwrapping so a wrapper that is itself the owner is
            // returned.
            if (context is BackDispatcherOwner) {
                break
            }
            context = context.baseContext
        }
        return context as BackDispatcherOwner?
    }
    return setActivityParam
}
