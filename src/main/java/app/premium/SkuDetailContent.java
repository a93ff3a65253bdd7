/*
 * Stores the arguments for one SKU card and draws it again through WidgetRenderer.renderSkuCard
 * when invoked with a Composer and an int.
 */
package app.premium;

import app.banner2.WidgetRenderer;

import com.lanletra.recruiter.base.entitiesv2.Sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class SkuDetailContent implements Function2 {
    public final boolean selected;
    public final ClosedJobsCallback state;
    public final boolean enabled;
    public final Sku sku;
    public final Function2 onSelect;
    public final int changed;
    /**
     * The caller's change masks, kept so the call can be repeated with the same flags.
     */
    public final int changedLow;

    public SkuDetailContent(boolean selected, ClosedJobsCallback state, boolean enabled, Sku sku, Function2 onSelect, int changed, int changedLow) {
        this.selected = selected;
        this.state = state;
        this.enabled = enabled;
        this.sku = sku;
        this.onSelect = onSelect;
        this.changed = changed;
        this.changedLow = changedLow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only changed has its lowest bit set and is converted with updateChangedFlags. changedLow
        // goes to the renderer exactly as stored.
        int intValue = ComposerUtils.updateChangedFlags(changed | 1);
        ClosedJobsCallback state2 = state;
        Function2 onSelect = this.onSelect;
        int changedLow = this.changedLow;
        // The argument order must match renderSkuCard, with state as the second argument and the
        // two masks last.
        WidgetRenderer.renderSkuCard(selected, state2, enabled, sku, onSelect, composer, intValue, changedLow);
        return Unit.INSTANCE;
    }
}
