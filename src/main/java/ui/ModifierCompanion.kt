package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion) under the names the compiled-form code uses. */
object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
    @JvmField val INSTANCE: Modifier = Modifier
    @JvmField val DEFAULT: Modifier = Modifier
}
