package x0

import androidx.compose.ui.geometry.Offset

/** Offset from its packed value (x's float bits high, y's float bits low). */
fun offsetFromPacked(packedValue: Long): Offset =
    Offset(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt()))
