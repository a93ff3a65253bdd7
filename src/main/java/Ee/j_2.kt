package Ee

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Steps the compiled-form code reaches through this name: [s] closes the layout nodes still open
 * at the end of a block, one for each flag that is true; [B] is RowScope.weight; [l] joins two
 * texts.
 */
@Suppress("ClassName")
object j_2 {
    @JvmStatic fun s(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        if (first) composer.endNode()
        if (second) composer.endNode()
        if (third) composer.endNode()
    }

    @JvmStatic fun B(scope: RowScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight) }

    @JvmStatic fun l(first: String, second: String): String = first + second
}
