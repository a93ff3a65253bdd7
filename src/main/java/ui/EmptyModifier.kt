package ui

import androidx.compose.ui.Modifier

/** The empty Modifier under the name the compiled-form code uses. */
object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
