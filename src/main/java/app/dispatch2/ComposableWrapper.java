/*
 * Turns one of six composables into a Function2 the composer can call, with kind choosing which.
 * Each composable takes two no-argument callbacks. Every branch passes the stored dismiss and
 * primary callbacks in the same order, then the composer and the result of f0.b_2.C(1), and
 * returns Unit.
 */
package app.dispatch2;

import app.common.UiUtils;
import app.db.tasks.SdkUtils;
import app.di2.MiscUtils;
import app.ui.compose3.ComposeUiHelpers;
import app.util.UiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int kind;
    public final Function0 val$onDismiss;
    public final Function0 val$onPrimary;

    /**
     * The third int argument is not stored; only the fourth sets kind.
     */
    public ComposableWrapper(Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.val$onDismiss = function0;
        this.val$onPrimary = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int iUpdateChangedFlags = f0.b_2.C(1);
                UiUtils.GtmConfigScreen(this.val$onDismiss, this.val$onPrimary, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = f0.b_2.C(1);
                UiHelpers.ActionSheet(this.val$onDismiss, this.val$onPrimary, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = f0.b_2.C(1);
                com.bumptech.glide.d_2.l(this.val$onDismiss, this.val$onPrimary, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int iUpdateChangedFlags4 = f0.b_2.C(1);
                MiscUtils.renderConfirmationDialog(this.val$onDismiss, this.val$onPrimary, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = f0.b_2.C(1);
                ComposeUiHelpers.EmptyStateFooter(this.val$onDismiss, this.val$onPrimary, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            // Kind 5 and any other unlisted value render the boost banner.
            default:
                int iUpdateChangedFlags6 = f0.b_2.C(1);
                SdkUtils.boostBanner(this.val$onDismiss, this.val$onPrimary, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
