package r0

import androidx.compose.ui.Modifier

/** The compiled-form code reaches the empty Modifier (Modifier's companion) through p_2.a. */
object p_2 {
    @JvmField
    val a: Modifier = Modifier
}
