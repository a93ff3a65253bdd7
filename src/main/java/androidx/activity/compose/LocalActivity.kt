package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * activity-compose 1.10's LocalActivity, which the served 1.9.3 lacks: the Activity that hosts the
 * composition, found from LocalContext, or null when there is none.
 */
object LocalActivity {
    val current: Activity?
        @Composable
        get() {
            var context: Context? = LocalContext.current
            while (context is ContextWrapper) {
                if (context is Activity) return context
                context = context.baseContext
            }
            return null
        }
}
