package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor of a packed colour (Color's value), as the compiled-form icon code builds its brushes. */
fun solidColorOf(color: Long): SolidColor = SolidColor(Color(color.toULong()))
