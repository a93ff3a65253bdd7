package app.dashboard3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This many sp (Compose's Int.sp), as the typography tokens write font sizes. */
fun Int.pack(): TextUnit = this.sp
