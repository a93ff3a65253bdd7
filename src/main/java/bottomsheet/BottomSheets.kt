package bottomsheet

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** The container the premium sheet draws its content in: the content on the theme's surface. */
object BottomSheets {
    @JvmStatic
    @Composable
    fun BottomSheetDialog(content: ComposableLambda) {
        Surface { content.invoke(currentComposer, 0) }
    }
}
