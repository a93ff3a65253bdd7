package Q

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/** The compiled-form code's name for KeyboardActions. */
typealias a0_2 = KeyboardActions

/**
 * KeyboardActions with one handler, as the compiled-form code builds it: mask bit 0 clear means
 * [onDone] is set, bit 2 clear means [onNext] is set (the other handlers keep their defaults).
 */
@Suppress("FunctionName")
fun a0_2(onDone: (KeyboardActionScope.() -> Unit)?, onNext: (KeyboardActionScope.() -> Unit)?, mask: Int): KeyboardActions =
    KeyboardActions(
        onDone = if (mask and 1 == 0) onDone else null,
        onNext = if (mask and 4 == 0) onNext else null
    )
