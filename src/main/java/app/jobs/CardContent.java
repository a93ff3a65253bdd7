/*
 * Composable body that lays out a surface hosting the filter content and keeps the tab state in
 * step with an updated tab. Nine of the ten captured values are forwarded unchanged, in
 * constructor order, into a FilterContentLambda that becomes the surface content. $updatedTab is
 * left out of that lambda. It feeds a remembered MergeMapSuspendLambda together with $state
 * instead. Because the lambda is keyed with changedInstance, it is rebuilt only when a different
 * $updatedTab instance arrives, not when its contents change.
 */
package app.jobs;

import app.solrobex.FilterContentLambda;
import app.jobs2.JobFilterCallback;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CardContent implements Function2 {
    public final Function0 $onCancel;
    public final Context $context;
    public final JobFilterCallback $details;
    public final androidx.compose.runtime.MutableState $isEnabled;
    public final Function1 $onApplyFilter;
    public final Function0 $onClose;
    public final androidx.compose.runtime.MutableState $selectedItem;
    public final SnapshotStateList $selections;
    public final p0.t_2 $state;
    public final p0.t_2 $updatedTab;

    public CardContent(p0.t_2 updatedTab, Function0 onClose, Function1 onApplyFilter, Context context, p0.t_2 state, SnapshotStateList selections, androidx.compose.runtime.MutableState selectedItem, androidx.compose.runtime.MutableState isEnabled, Function0 onCancel, JobFilterCallback details) {
        this.$updatedTab = updatedTab;
        this.$onClose = onClose;
        this.$onApplyFilter = onApplyFilter;
        this.$context = context;
        this.$state = state;
        this.$selections = selections;
        this.$selectedItem = selectedItem;
        this.$isEnabled = isEnabled;
        this.$onCancel = onCancel;
        this.$details = details;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping; in
        // that case neither the surface nor the merge effect is emitted again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        long color = y0.q_2.e;
        // The surface receives color y0.q_2.e, and its content is the FilterContentLambda wrapped
        // by n0.c_2.e under a fixed integer key.
        b0.SurfaceCall.a(null, null, color, 0L, 0.0f, 0.0f, null, n0.c_2.e(-1935800, new FilterContentLambda(this.$onClose, this.$onApplyFilter, this.$context, this.$state, this.$selections, this.$selectedItem, this.$isEnabled, this.$onCancel, this.$details), composer), composer, 12583296, 123);
        Unit unit = Unit.INSTANCE;
        // The replace group keeps the slot lookup for the merge lambda at a stable position;
        // startReplaceGroup and endReplaceGroup must stay paired or the composer's group structure
        // breaks.
        composer.startReplaceGroup(1004022541);
        p0.t_2 updatedTab = this.$updatedTab;
        // A new merge lambda is built only when this check reports a change, or when the slot
        // still holds the androidx.compose.runtime.Composer.Companion.getEmpty() marker. Otherwise the remembered one is reused.
        boolean tabChanged = composer.changedInstance(updatedTab);
        Object rememberedValue = composer.rememberedValue();
        if (tabChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedValue = new MergeMapSuspendLambda(this.$state, updatedTab, null);
            composer.updateRememberedValue(rememberedValue);
        }
        Function2 mergeEffect = (Function2) rememberedValue;
        composer.endReplaceGroup();
        // Merges the updated tab into the tab state whenever the updated tab changes.
        f0.b_2.f(composer, unit, mergeEffect);
    }
}
