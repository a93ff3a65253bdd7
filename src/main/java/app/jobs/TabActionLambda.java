/*
 * Four constructors each fix $variant and store their inputs in $item, $detail and $callback,
 * which are typed Object, plus a typed $onClick and $$dirty. invoke casts those fields back
 * according to $variant and forwards them with the Composer: 0 to TabComposables.JobTabRow, 1 to
 * b_2.l, 2 to OptionComposables.OptionList, and any other value to
 * CheckoutKt.PaymentSummaryContent. Every branch computes changed flags the same way, from $$dirty
 * with bit 0 set.
 */
package app.jobs;

import app.dashboard3.CheckoutKt;
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab;
import com.lanletra.recruiter.base.entitiesv2.PaymentSummaryResponse;
import drawer.model.DrawerDetails;
import kotlinx.coroutines.flow.MutableStateFlow;
import options.OptionComposables;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import selection.SelectionState;
import tabs.TabComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabActionLambda implements Function2 {
    public final int $variant;
    public final Object $item;
    public final Object $detail;
    public final Function0 $onClick;
    public final Object $callback;
    public final int $$dirty;

    /**
     * Variant 1: menu state flow in $item, drawer details in $detail.
     */
    public TabActionLambda(MutableStateFlow menuState, DrawerDetails details, Function0 $onClick, Function1 $callback, int $$dirty) {
        this.$variant = 1;
        this.$item = menuState;
        this.$detail = details;
        this.$onClick = $onClick;
        this.$callback = $callback;
        this.$$dirty = $$dirty;
    }

    /**
     * Variant 0: the tab in $item and the selected-tab state in $detail.
     */
    public TabActionLambda(JobTabCountsTab tab, MutableState selectedTab, Function1 $callback, Function0 $onClick, int $$dirty) {
        this.$variant = 0;
        this.$item = tab;
        this.$detail = selectedTab;
        this.$callback = $callback;
        this.$onClick = $onClick;
        this.$$dirty = $$dirty;
    }

    /**
     * Variant 3: the base amount goes in $detail and GST in $callback, and invoke passes them to
     * PaymentSummaryContent in that order.
     */
    public TabActionLambda(PaymentSummaryResponse paymentSummary, Function0 $onClick, String baseAmount, String gst, int $$dirty) {
        this.$variant = 3;
        this.$item = paymentSummary;
        this.$onClick = $onClick;
        this.$detail = baseAmount;
        this.$callback = gst;
        this.$$dirty = $$dirty;
    }

    /**
     * Variant 2: onSelect is stored in $detail, so OptionList receives $callback before onSelect.
     */
    public TabActionLambda(SelectionState selection, Function1 $callback, Function1 onSelect, Function0 $onClick, int $$dirty) {
        this.$variant = 2;
        this.$item = selection;
        this.$callback = $callback;
        this.$detail = onSelect;
        this.$onClick = $onClick;
        this.$$dirty = $$dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // $variant is set only by the constructors, so each instance always draws the same
        // composable.
        switch ($variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                // Example: $$dirty 6 becomes 6 | 1 = 7 before updateChangedFlags.
                int changed = ComposerUtils.updateChangedFlags($$dirty | 1);
                TabComposables.JobTabRow((JobTabCountsTab) $item, (MutableState) $detail, (Function1) $callback, $onClick, $composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) obj;
                int changed = ComposerUtils.updateChangedFlags($$dirty | 1);
                android.support.v4.media.session.b_2.l((MutableStateFlow) $item, (DrawerDetails) $detail, $onClick, (Function1) $callback, $composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) obj;
                int changed = ComposerUtils.updateChangedFlags($$dirty | 1);
                OptionComposables.OptionList((SelectionState) $item, (Function1) $callback, (Function1) $detail, $onClick, $composer, changed);
                return Unit.INSTANCE;
            }
            // Variant 3 ends here, as does any value outside 0 to 2.
            default: {
                Composer $composer = (Composer) obj;
                int changed = ComposerUtils.updateChangedFlags($$dirty | 1);
                CheckoutKt.PaymentSummaryContent((PaymentSummaryResponse) $item, $onClick, (String) $detail, (String) $callback, $composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
