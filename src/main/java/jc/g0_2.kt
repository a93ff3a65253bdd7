package jc

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A size in sp, as the compiled-form code builds it. */
@Suppress("ClassName")
object g0_2 {
    @JvmStatic fun l(value: Int): TextUnit = value.sp
}
