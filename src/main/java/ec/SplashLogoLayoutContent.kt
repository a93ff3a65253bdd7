package ec

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.constraintlayout.compose.ConstraintLayoutScope
import jd.VectorEntry
import V.ComposeCalls

/**
 * The splash screen's ConstraintLayout content: the logo, half the screen wide at its own
 * [aspectRatio], centred; it shows once the entry animation has finished. Like every inlined
 * ConstraintLayout content it touches the content tracker, rebuilds the scope's references and
 * reports changed helpers.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class SplashLogoLayoutContent(
    private val contentTracker: MutableState<*>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<*>,
    private val aspectRatio: Float,
    private val logo: VectorEntry,
    private val animationFinished: MutableState<*>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (contentTracker as MutableState<Any?>).value = Unit
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        ComposeCalls.run(composer) {
            val logoRef = scope.createRef()
            val shown = animationFinished.value as Boolean
            with(scope) {
                Image(
                    rememberVectorPainter(logo.a),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(logoRef) { centerTo(parent) }
                        .fillMaxWidth(0.5f)
                        .aspectRatio(aspectRatio)
                        .alpha(if (shown) 1f else 0f)
                )
            }
        }
        if (scope.helpersHashCode != helpersHashCode) onHelpersChanged.invoke()
    }
}
