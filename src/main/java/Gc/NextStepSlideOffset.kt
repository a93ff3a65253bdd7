package Gc

import androidx.compose.ui.unit.Density

/**
 * The slide-in offset of a screen's next step (kinds 2 and 3: login, e-mail OTP): the step comes
 * in from the right edge, a full width away. [density] is the screen's, kept for the offset.
 */
@Suppress("ClassName")
class NextStepSlideOffset(private val density: Density, private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = when (kind) {
        2, 3 -> fullWidth
        else -> throw IllegalArgumentException("Gc.NextStepSlideOffset: no case $kind")
    }
}
