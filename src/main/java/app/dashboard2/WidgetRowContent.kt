/*
 * Lays out dashboard widgets: kind 0 hands the whole list to the grid renderer, while other kinds
 * run inside a FlowRow and draw one tile per widget.
 */
package app.dashboard2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.widgetmodels.DashboardWidget
import app.widgets.WidgetRows

class WidgetRowContent(
    val items: List<DashboardWidget>,
    val onClick: Function1<Any?, Any?>,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        scope: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    WidgetRows.widgetGrid(items, onClick, composer, 0)
                }
            }
            else -> {
                val rowScope = scope as FlowRowScope
                // The row scope is compared only when both bits of mask 6 are clear. For example,
                // changed 16 with an unchanged scope gives 18, which may skip, while a changed
                // scope gives 20, which masks to 16 and redraws.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(rowScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (widget in items) {
                        // Every tile gets weight 1, so the tiles share the row's width equally.
                        WidgetRows.widgetTile(
                            with(rowScope) { Modifier.weight(1.0f) },
                            widget,
                            onClick,
                            composer,
                            0,
                        )
                    }
                }
            }
        }
    }
}
