/*
 * Provides a composition local defaulting to Material3 Shapes(), and top(), which copies a shape
 * with square bottom corners.
 */
package ui.textfield

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

internal val LocalShapes = staticCompositionLocalOf { Shapes() }

fun CornerBasedShape.top(): CornerBasedShape =
    copy(bottomStart = CornerSize(0.0.dp), bottomEnd = CornerSize(0.0.dp))
