/*
 * Draws the premium banner inside a constraints box. Premium users see a static benefits image,
 * and others see an upgrade image that is clickable and logs a banner-shown event. Each branch
 * sits in its own replace group, so switching isPremium replaces one branch's slots with the
 * other's.
 */
package app.credit

import actions.ClickForwarder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.inapp.view.IconButton
import app.measure.IconDef
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import res.PainterLoader

public class PremiumBannerContent(
    val onUpgradeClick: () -> Unit,
    val isPremium: Boolean,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller sent no change state for scope (bits 6 clear), the composer is asked and
        // 4 (changed) or 2 (same) is recorded.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // Skipping happens only when the flags mark scope unchanged and the composer permits it;
        // otherwise the whole body runs again.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Width is read here but not used further
        scope.maxWidth
        val contentScale = IconDef.instance
        if (isPremium) {
            composer.startReplaceGroup(-1131477780)
            val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
            IconButton(
                PainterLoader.loadVectorPainter(2131231334, composer, 0),
                "PremiumBenefits",
                modifier,
                null,
                contentScale,
                0.0f,
                null,
                composer,
                25008,
                104,
            )
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(-1131188984)
        // Runs on every composition of this branch that is not skipped, not only the first.
        CommonUtils.logEvent(
            context = composer.consume(LocalContext),
            event = AnalyticsEvent.CMP_BANNER_SHOWN,
            params = mapOf(Pair("source", "CMP_BANNER")),
        )
        val modifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
        composer.startReplaceGroup(1348993575)
        val onUpgradeClick2 = onUpgradeClick
        val clickChanged = composer.changed(onUpgradeClick2)
        // The click forwarder is cached in the slot table and rebuilt only when onUpgradeClick
        // changes, so clickable sees the same instance across recompositions.
        var remembered = composer.rememberedValue()
        if (clickChanged || remembered === Composer.Empty) {
            remembered = ClickForwarder(1, onUpgradeClick2)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.endReplaceGroup()
        val clickable = modifier.clickable(onClick = onClick)
        IconButton(
            PainterLoader.loadVectorPainter(2131231602, composer, 0),
            "UpgradeToPremium",
            clickable,
            null,
            contentScale,
            0.0f,
            null,
            composer,
            24624,
            104,
        )
        composer.endReplaceGroup()
    }
}
