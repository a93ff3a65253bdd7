/*
 * Runs inside a DisposableEffectScope: it applies ColorDefaults.defaultColor to the session
 * through ColorMath with variant 4, then returns a TimedActionRunnable for the same session and
 * duration.
 */
package profile.ui

import androidx.compose.runtime.DisposableEffectScope
import app.inapp.view.ColorDefaults
import app.util2.ColorMath
import app.util2.ComposeOwner

class DisposableEffectHandler(val session: ComposeOwner, val duration: Long) :
    Function1<DisposableEffectScope, Any> {
    override fun invoke(p1: DisposableEffectScope): Any {
        ColorMath.applyColor(session, ColorDefaults.defaultColor, 4)
        return TimedActionRunnable(session, duration)
    }
}
