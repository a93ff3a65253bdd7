package O0

import androidx.compose.runtime.Applier

/** x_2.H is the applier check of the inlined Layout (ComposeNode's `applier is Applier`). */
@Suppress("ClassName")
object x_2 {
    @JvmStatic fun H(applier: Any?): Boolean = applier is Applier<*>
}
