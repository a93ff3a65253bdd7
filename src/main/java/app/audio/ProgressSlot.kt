/*
 * Composable slot that draws a progress indicator for the position over the duration it was built
 * with. It uses two colors and a clip shape with two 0f corners and two 4f corners.
 */
package app.audio

import V.CircularProgressIndicatorCall
import y0.I_2
import androidx.compose.ui.Modifier

/**
 * Progress bar shown while the audio plays; the fraction position / duration falls back to 0
 * when it lies outside 0..1.
 */
class ProgressSlot(
	@JvmField val position: Long,
	@JvmField val duration: Long
) : Function3<Any?, Any?, Any?, Any?> {
	override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
		val composer = composerArg as androidx.compose.runtime.Composer
		val modifier = Modifier
		val squareCorner = 0f
		val roundCorner = 4f
        // For example, 30000 over 120000 gives 0.25. A zero duration gives Infinity or NaN, and a
        // position past the duration gives more than 1; both fail the range check and show 0.
        CircularProgressIndicatorCall.c(
            (this.position.toFloat() / this.duration).takeIf { it in 0f..1f } ?: 0f,
            jd.ClipModifier.d(
                modifier, P.g_2(
                    P.e_2(squareCorner),
                    P.e_2(squareCorner),
                    P.e_2(roundCorner),
                    P.e_2(roundCorner)
                )
            ),
            I_2.e(4280977910L),
            I_2.e(4292996086L),
            composer,
            3456,
            16
        )
		return Unit
    }
}
