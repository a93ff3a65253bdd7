package b0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import V.ComposeCalls

/**
 * material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets,
 * colors) as the compiled-form code calls it: composable lambdas as (Composer, Int) functions (the
 * actions one with its RowScope first), then the composer, changed flags and default mask (bit 4:
 * expandedHeight, bit 5: windowInsets keep their defaults).
 */
@Suppress("ClassName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object TopAppBarCall {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(
        title: Any, modifier: Modifier?, navigationIcon: Any, actions: Any, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopAppBarColorValues, composer: Composer, changed: Int, mask: Int
    ) = ComposeCalls.run(composer) {
        val titleContent = title as (Composer, Int) -> Unit
        val navigationContent = navigationIcon as (Composer, Int) -> Unit
        val actionsContent = actions as (RowScope, Composer, Int) -> Unit
        TopAppBar(
            title = { titleContent(currentComposer, 0) },
            modifier = modifier ?: Modifier,
            navigationIcon = { navigationContent(currentComposer, 0) },
            actions = { actionsContent(this, currentComposer, 0) },
            expandedHeight = if (mask and 0x10 != 0) TopAppBarDefaults.TopAppBarExpandedHeight else Dp(expandedHeight),
            windowInsets = if (mask and 0x20 != 0 || windowInsets == null) TopAppBarDefaults.windowInsets else windowInsets,
            colors = colors.colors()
        )
    }
}
