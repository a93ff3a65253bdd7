/*
 * Supplies shape values: a default ColorStateHolder and composable extensions on ColorStateHolder.
 * Each extension ignores its receiver and returns CornerShapes.rounded with a fixed argument.
 */
package app.ui.typography

import androidx.compose.runtime.Composable
import creditReceiver.CloseJobCallback
import creditReceiver.CornerShapes
import dashboardCallback.ColorStateHolder

/**
 * largeCut uses rounded(0); small and mediumCut use the same arguments as getSurfaceColor (4) and
 * getOutlineColor (6).
 */
val defaultShape = ColorStateHolder(
    small = CornerShapes.rounded(4),
    mediumCut = CornerShapes.rounded(6),
    largeCut = CornerShapes.rounded(0),
)

@Composable
fun ColorStateHolder.getPrimaryColor(): CloseJobCallback = CornerShapes.rounded(10)

@Composable
fun ColorStateHolder.getSecondaryColor(): CloseJobCallback = CornerShapes.rounded(12)

@Composable
fun ColorStateHolder.getTertiaryColor(): CloseJobCallback = CornerShapes.rounded(16)

@Composable
fun ColorStateHolder.getErrorColor(): CloseJobCallback = CornerShapes.rounded(28)

@Composable
fun ColorStateHolder.getSurfaceColor(): CloseJobCallback = CornerShapes.rounded(4)

@Composable
fun ColorStateHolder.getOutlineColor(): CloseJobCallback = CornerShapes.rounded(6)

@Composable
fun ColorStateHolder.getInverseColor(): CloseJobCallback = CornerShapes.rounded(8)
