package app.glue

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext

/**
 * Resolves the host [Activity] from the current [LocalContext] value.
 */
val ActivityFinder: (CompositionLocalAccessorScope) -> Activity? = finder@{ scope ->
    var context: Context? = with(scope) { LocalContext.currentValue }
    // Walk the ContextWrapper chain until the Activity or null.
    while (context is ContextWrapper) {
        // Activity is itself a ContextWrapper, so it is checked before unwrapping; reaching a
        // non-wrapper context yields null.
        if (context is Activity) {
            return@finder context
        }
        context = context.baseContext
    }
    null
}
