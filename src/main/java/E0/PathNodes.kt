package E0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathNode

// Compose's vector path nodes (androidx.compose.ui.graphics.vector.PathNode) under the names the
// compiled-form icon code uses; each matches the SVG path command noted.

/** M x y */
typealias o_2 = PathNode.MoveTo
/** m dx dy */
typealias w_2 = PathNode.RelativeMoveTo
/** L x y */
typealias n_2 = PathNode.LineTo
/** l dx dy */
typealias v_2 = PathNode.RelativeLineTo
/** V y */
typealias B_2 = PathNode.VerticalTo
/** v dy */
typealias A_2 = PathNode.RelativeVerticalTo
/** h dx */
typealias u_2 = PathNode.RelativeHorizontalTo
/** C x1 y1 x2 y2 x3 y3 */
typealias l_2 = PathNode.CurveTo
/** c dx1 dy1 dx2 dy2 dx3 dy3 */
typealias t_2 = PathNode.RelativeCurveTo
/** S x1 y1 x2 y2 */
typealias q_2 = PathNode.ReflectiveCurveTo
/** s dx1 dy1 dx2 dy2 */
typealias y_2 = PathNode.RelativeReflectiveCurveTo
/** a rx ry theta large-arc sweep dx dy */
typealias s_2 = PathNode.RelativeArcTo

/** PathNode.Close (z) as c. */
object k_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}

/** The vector default fill type (VectorKt.DefaultFillType) as a. */
object N_2 {
    @JvmField
    val a: PathFillType = DefaultFillType
}
