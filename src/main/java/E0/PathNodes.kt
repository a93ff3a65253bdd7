package E0

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathNode

/** PathNode.Close (z) as c. */
object k_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}

/** The vector default fill type (VectorKt.DefaultFillType) as a. */
object N_2 {
    val a: PathFillType = DefaultFillType
}
