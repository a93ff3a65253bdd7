package m1

import androidx.compose.ui.text.style.TextAlign
import V.ComposeCalls

/** TextAlign from its packed value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
fun textAlignOf(value: Int): TextAlign = ComposeCalls.align(value) ?: TextAlign.Unspecified
