/*
 * Stores every argument of PremiumComposables.PremiumContent and repeats that call when invoked
 * with a Composer and an int. The premium SKU list is therefore drawn with the same items,
 * selection and callbacks it was built with. The callee takes two flag words, so the two change
 * masks are converted separately.
 */
package app.premium;

import app.dashboard3.PremiumComposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class SkuListContent implements Function2 {
    public final ArrayList items;
    public final boolean showHeader;
    public final String title;
    /**
     * A long value passed to PremiumContent unchanged. This class neither reads nor formats it.
     */
    public final long timestamp;
    public final List skuList;
    /**
     * Typed as Object even though the constructor accepts only a List. invoke casts it back to
     * List before the call.
     */
    public final Object selectedSkus;
    public final Function0 onAction;
    public final Function0 retry;
    public final Function2 onSelect;
    public final Function0 cancel;
    public final Function0 onDismiss;
    public final int changed;
    public final int changedNext;

    public SkuListContent(ArrayList items, boolean showHeader, String title, long timestamp, List skuList, List selectedSkus, Function0 onAction, Function0 retry, Function2 onSelect, Function0 cancel, Function0 onDismiss, int changed, int changedNext) {
        this.items = items;
        this.showHeader = showHeader;
        this.title = title;
        this.timestamp = timestamp;
        this.skuList = skuList;
        this.selectedSkus = selectedSkus;
        this.onAction = onAction;
        this.retry = retry;
        this.onSelect = onSelect;
        this.cancel = cancel;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed has its lowest bit set before updateChangedFlags, while changedNext is converted
        // as it is. Swapping the two would give the callee the wrong mask in each position.
        int intValue = ComposerUtils.updateChangedFlags(changed | 1);
        int intValue2 = ComposerUtils.updateChangedFlags(changedNext);
        ArrayList items = this.items;
        Object selectedSkus = this.selectedSkus;
        Function0 onCancel = cancel;
        Function0 onDismiss = this.onDismiss;
        PremiumComposables.PremiumContent(items, showHeader, title, timestamp, skuList, (List) selectedSkus, onAction, retry, onSelect, onCancel, onDismiss, composer, intValue, intValue2);
        return Unit.INSTANCE;
    }
}
