/*
 * Draw lambda that runs drawScope.b() first and then draws one dashed line across the full width
 * at y = 0. Offsets are packed longs built by hand, and dash and gap lengths are equal.
 */
package app.audio

import A.s_2
import Q0.L_2
import android.graphics.DashPathEffect

/**
 * Draws the content, then a dashed line along its top edge.
 */
class DashedLineDrawer(
	@JvmField val color: Long,
	@JvmField val strokeWidth: Float,
	@JvmField val dashLength: Float
): Function1<L_2, Unit> {
	override fun invoke(drawScope: L_2) {
		drawScope.b()
		val startX = java.lang.Float.floatToRawIntBits(0f).toLong()
		// Offsets pack x into the high 32 bits and y into the low 32 bits, so start is (0, 0) and
		// end is (width, 0), with width read from the size's high half.
		val start = (java.lang.Float.floatToRawIntBits(0f).toLong() and 0xffffffffL) or (startX shl 32)
		val width = java.lang.Float.intBitsToFloat((drawScope.a.b.z() shr 32).toInt())
		val end = (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
			(0xffffffffL and java.lang.Float.floatToRawIntBits(0f).toLong())
		val strokePx = drawScope.P(strokeWidth)
		// dashLength, converted by drawScope.P, fills both array entries, so dashes and gaps have
		// equal length, starting at phase 0.
		val pathEffect = y0.h_2(
			DashPathEffect(
				floatArrayOf(
					drawScope.P(dashLength),
					drawScope.P(dashLength)
				),
				0f
			)
		)

		s_2.g(
			drawScope,
			this.color,
			start,
			end,
			strokePx,
			0,
			pathEffect,
			448
		)
	}

}
