/*
 * Reads and writes animated values on targets for property kinds fixed at construction. Both get
 * and set switch on the same kind, so each kind pairs a getter with its setter. Kind 1's setter
 * rebuilds a spinner frame from one stored fraction. Kinds 4 and 5 each write one half of a bounds
 * object, which is passed on only once both halves have arrived, and kinds 6 to 8 move a view's
 * edges from a PointF. Every case casts its target, so a target of the wrong type throws
 * ClassCastException.
 */
package app.dashboard

import android.graphics.PointF
import android.graphics.Rect
import android.util.Property
import android.view.View

/**
 * Cases of ViewAnimProperty that only library internals reach (the real library does this work); kept aside, out of the build.
 * Kinds 1-3 are Material progress-indicator properties, kinds 4-9 androidx.transition bounds properties.
 */
@Suppress("UNCHECKED_CAST")
class ViewAnimPropertyLibraryCases(val kind: Int) {
    /**
     * Kinds 4 to 8 only check the target's type and report null, and any kind outside 1 to 9 reads
     * the view's clip bounds.
     */
    fun get(target: Any): Any? {
        return when (kind) {
            1 -> (target as Y8.g_2).v
            2 -> (target as Y8.g_2).w
            3 -> (target as Y8.l_2).b()
            4 -> {
                target as i4.d_2
                null
            }
            5 -> {
                target as i4.d_2
                null
            }
            6 -> {
                target as View
                null
            }
            7 -> {
                target as View
                null
            }
            8 -> {
                target as View
                null
            }
            9 -> {
                val view = target as View
                i4.E_2.a.x(view)
            }
            else -> (target as View).clipBounds
        }
    }

    fun set(target: Any, value: Any?) {
        when (kind) {
            1 -> {
                // Indeterminate spinner frame: segment positions first, then the blended segment color
                val delegate = target as Y8.g_2
                delegate.v = value as Float
                // Play time and rotation both come from the stored fraction: for v = 0.5 the play
                // time is 2700 and the rotation 760, which seeds the tail a at 740 and the head b
                // at 760 before the offsets add to them.
                val playtime = (delegate.v * 5400.0f).toInt()
                val segments = delegate.b as ArrayList<*>
                val segment = segments[0] as Y8.m_2
                val rotation = delegate.v * 1520.0f
                segment.a = -20.0f + rotation
                segment.b = rotation
                val interpolator = delegate.e
                // Each of the four offsets in B and C adds up to 250 more to head and tail. The
                // amount comes from the interpolated progress of the play time past that offset,
                // over a span of 667.
                for (index in 0 until 4) {
                    val headFraction = (playtime - Y8.g_2.B[index]).toFloat() / 667f
                    segment.b = interpolator.getInterpolation(headFraction) * 250.0f + segment.b
                    val tailFraction = (playtime - Y8.g_2.C[index]) / 667f
                    segment.a = interpolator.getInterpolation(tailFraction) * 250.0f + segment.a
                }
                val start = segment.a
                val end = segment.b
                // The tail is pulled toward the head by w, and both are divided by 360: with tail
                // 100, head 300 and w 0.5, the segment runs from about 0.556 to 0.833.
                segment.a = ((end - start) * delegate.w + start) / 360.0f
                segment.b = end / 360.0f
                for (index in 0 until 4) {
                    val fraction = (playtime - Y8.g_2.I[index]).toFloat() / 333
                    // The negated comparisons also skip a NaN fraction. Only the first offset
                    // whose fraction lies in 0 to 1 sets the color, and if none does, the segment
                    // keeps its previous color.
                    if (!(fraction >= 0.0f) || !(fraction <= 1.0f)) {
                        continue
                    }
                    val colors = delegate.f.c
                    // The color pair shifts with i and wraps around, so with three colors and
                    // index + i = 2 the blend runs from color 2 to color 0.
                    val startIndex = (index + delegate.i) % colors.size
                    val endIndex = (startIndex + 1) % colors.size
                    val startColor = colors[startIndex]
                    val endColor = colors[endIndex]
                    val interpolation = interpolator.getInterpolation(fraction)
                    val activeSegment = segments[0] as Y8.m_2
                    // Blend in linear color space (gamma 2.2), then convert back
                    val startA = ((startColor shr 24) and 0xff) / 255.0f
                    val startR = Math.pow((((startColor shr 16) and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
                    val startG = Math.pow((((startColor shr 8) and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
                    val startB = Math.pow(((startColor and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
                    val endR = Math.pow((((endColor shr 16) and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
                    val endG = Math.pow((((endColor shr 8) and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
                    val endB = Math.pow(((endColor and 0xff) / 255.0f).toDouble(), 2.2).toFloat()
                    val alpha = (((endColor shr 24) and 0xff) / 255.0f - startA) * interpolation + startA
                    // Example: a red channel going from 0 to 255 at interpolation 0.5 is 0.5 in
                    // linear space, which the 1/2.2 power turns back into about 0.73, or 186.
                    val red = (endR - startR) * interpolation + startR
                    val green = (endG - startG) * interpolation + startG
                    val blue = (endB - startB) * interpolation + startB
                    val redOut = Math.pow(red.toDouble(), 0.45454545454545453).toFloat() * 255.0f
                    val greenOut = Math.pow(green.toDouble(), 0.45454545454545453).toFloat() * 255.0f
                    val blueOut = Math.pow(blue.toDouble(), 0.45454545454545453).toFloat() * 255.0f
                    val alphaBits = Math.round(alpha * 255.0f) shl 24
                    // Rounded channels are packed as alpha, red, green and blue, from the high
                    // byte down.
                    val argb = (Math.round(redOut) shl 16) or alphaBits or (Math.round(greenOut) shl 8)
                    activeSegment.c = Math.round(blueOut) or argb
                    break
                }
                (delegate.a as Y8.o_2).invalidateSelf()
            }
            2 -> (target as Y8.g_2).w = value as Float
            3 -> {
                val drawable = target as Y8.l_2
                val floatValue = value as Float
                // Setting an equal value leaves the drawable alone, so no redraw is requested.
                if (drawable.v != floatValue) {
                    drawable.v = floatValue
                    drawable.invalidateSelf()
                }
            }
            4 -> {
                val bounds = target as i4.d_2
                val point = value as PointF
                bounds.a = Math.round(point.x)
                bounds.b = Math.round(point.y)
                // Kinds 4 and 5 count their writes in f and g, and the four edges go out only when
                // the counts match, after which both reset. A top-left write alone gives f 1 and g
                // 0 and waits; the next bottom-right write makes g 1 and flushes.
                bounds.f++
                if (bounds.f == bounds.g) {
                    i4.E_2.a(bounds.e, bounds.a, bounds.b, bounds.c, bounds.d)
                    bounds.f = 0
                    bounds.g = 0
                }
            }
            5 -> {
                val bounds = target as i4.d_2
                val point = value as PointF
                bounds.c = Math.round(point.x)
                bounds.d = Math.round(point.y)
                bounds.g++
                if (bounds.f == bounds.g) {
                    i4.E_2.a(bounds.e, bounds.a, bounds.b, bounds.c, bounds.d)
                    bounds.f = 0
                    bounds.g = 0
                }
            }
            // The point sets the right and bottom edges, while left and top stay where they are.
            6 -> {
                val view = target as View
                val point = value as PointF
                i4.E_2.a(view, view.left, view.top, Math.round(point.x), Math.round(point.y))
            }
            // The point sets left and top, while right and bottom stay where they are.
            7 -> {
                val view = target as View
                val point = value as PointF
                i4.E_2.a(view, Math.round(point.x), Math.round(point.y), view.right, view.bottom)
            }
            8 -> {
                val view = target as View
                val point = value as PointF
                val left = Math.round(point.x)
                val top = Math.round(point.y)
                // Moves the view and keeps its size: a 100 by 50 view set to (10.4, 20.6) gets
                // left 10, top 21, right 110 and bottom 71.
                i4.E_2.a(view, left, top, view.width + left, view.height + top)
            }
            9 -> {
                val view = target as View
                val floatValue = value as Float
                i4.E_2.a.H(view, floatValue)
            }
            else -> (target as View).clipBounds = value as Rect?
        }
    }
}
