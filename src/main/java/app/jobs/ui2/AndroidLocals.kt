package app.jobs.ui2

import android.content.Context
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * The Android composition locals under the names the compiled-form composables of this package
 * read them by (the fields of AndroidCompositionLocals_androidKt): b is LocalContext, f LocalView.
 */
object AndroidLocals {
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val f: ProvidableCompositionLocal<View> = LocalView
}
