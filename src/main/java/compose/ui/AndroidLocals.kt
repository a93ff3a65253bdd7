package compose.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * The Android composition locals under the names the compiled-form code reads off
 * AndroidCompositionLocals_androidKt: [b] LocalContext, [f] LocalView.
 */
object AndroidLocals {
    @JvmField val b: ProvidableCompositionLocal<Context> = LocalContext
    @JvmField val f: ProvidableCompositionLocal<View> = LocalView
}
