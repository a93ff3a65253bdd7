package x0

import androidx.compose.ui.geometry.Offset

/** Offset from its packed value (x's float bits high, y's float bits low). */
fun a_2(packedValue: Long): Offset =
    Offset(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt()))
