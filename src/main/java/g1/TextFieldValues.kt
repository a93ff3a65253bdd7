package g1

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * TextFieldValue(text, selection) as the compiled-form code builds it: the packed selection range
 * (start in the high 32 bits, end in the low) and the default mask (bit 0 text, bit 1 selection).
 */
fun x_2(text: String?, selection: Long, mask: Int): TextFieldValue = TextFieldValue(
    if (mask and 0x1 != 0 || text == null) "" else text,
    if (mask and 0x2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt())
)
