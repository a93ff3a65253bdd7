package E0

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's PathBuilder under the compiled-form names: b is the nodes built so far, and each
 * method hands on to the PathBuilder call noted (the arcs are drawn with no rotation).
 */
class PathBuilderCalls(capacity: Int) {
    private val builder = PathBuilder()

    val b: List<PathNode>
        get() = builder.nodes

    /** close() */
    fun e() { builder.close() }

    /** moveTo(x, y) */
    fun l(x: Float, y: Float) { builder.moveTo(x, y) }

    /** lineTo(x, y) */
    fun j(x: Float, y: Float) { builder.lineTo(x, y) }

    /** lineToRelative(dx, dy) */
    fun k(dx: Float, dy: Float) { builder.lineToRelative(dx, dy) }

    /** horizontalLineTo(x) */
    fun h(x: Float) { builder.horizontalLineTo(x) }

    /** horizontalLineToRelative(dx) */
    fun i(dx: Float) { builder.horizontalLineToRelative(dx) }

    /** verticalLineTo(y) */
    fun o(y: Float) { builder.verticalLineTo(y) }

    /** verticalLineToRelative(dy) */
    fun p(dy: Float) { builder.verticalLineToRelative(dy) }

    /** curveTo(x1, y1, x2, y2, x3, y3) */
    fun f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        builder.curveTo(x1, y1, x2, y2, x3, y3)
    }

    /** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) */
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }

    /** arcTo(rx, ry, 0, false, isPositiveArc, x, y): SVG "A rx ry 0 0 sweep x y". */
    fun c(rx: Float, ry: Float, x: Float, y: Float, isPositiveArc: Boolean) {
        builder.arcTo(rx, ry, 0f, false, isPositiveArc, x, y)
    }

    /** arcToRelative(rx, ry, 0, isMoreThanHalf, isPositiveArc, dx, dy) */
    fun d(rx: Float, ry: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean, dx: Float, dy: Float) {
        builder.arcToRelative(rx, ry, 0f, isMoreThanHalf, isPositiveArc, dx, dy)
    }
}
