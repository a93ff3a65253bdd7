package r0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/** a_2.c hands on to Composer.materializeModifier, as the inlined Layout calls it. */
object a_2 {
    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materializeModifier(modifier)
}
