package o1

import androidx.compose.ui.unit.IntSize

/** IntSize from its packed value (width in the high 32 bits, height in the low 32 bits). */
fun intSizeFromPacked(packedValue: Long): IntSize = IntSize((packedValue shr 32).toInt(), packedValue.toInt())
