/*
 * Composes a dashboard widget inside a lazy list item. Kind 0 picks a renderer by the widget's
 * config type (jobs, team, credits or verification_status) and draws nothing for any other type.
 * Other kinds draw the widget as a generic WidgetCard. Both pass the same onClick through to the
 * renderer.
 */
package app.dashboard2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.accountwidgets.TeamWidget
import app.accountwidgets.VerificationStatusWidget
import app.widgetmodels.DashboardWidget
import app.widgets.CreditsWidget
import app.widgets.JobsWidget
import app.widgets.WidgetCard

class WidgetContent(
    val widget: DashboardWidget,
    val onClick: Function1<Any?, Any?>,
    val kind: Int,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // Skips when changed and 0x11 equals 16 while the composer is skipping, so 16 may
                // skip but 17 redraws.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-356089713)
                    val config = widget.config
                    // Type strings are compared exactly, so a different case or spelling renders
                    // nothing.
                    if (config.type == "jobs") {
                        JobsWidget.render(widget, onClick, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-356077263)
                    if (config.type == "team") {
                        TeamWidget.render(widget, onClick, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-356064744)
                    val type = config.type
                    if (type == "credits") {
                        CreditsWidget.render(widget, onClick, composer, 0)
                    }
                    composer.endReplaceGroup()
                    if (type == "verification_status") {
                        VerificationStatusWidget.render(widget, onClick, composer, 0)
                    }
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kind 0, this branch does not read the config type, so every widget
                    // gets the same card.
                    WidgetCard.render(widget, onClick, composer, 0)
                }
            }
        }
    }
}
