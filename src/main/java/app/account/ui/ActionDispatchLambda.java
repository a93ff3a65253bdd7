/*
 * Adapts three callbacks into a two-argument Compose content function whose index picks one of
 * four screens to call. Each branch casts the first argument to the Composer, passes the three
 * callbacks in the order received, and returns Unit. The index is fixed at construction, so one
 * instance always renders the same target.
 */
package app.account.ui;

import app.db.tasks.SdkUtils;
import app.jobs.ui2.AppUiHelpers;
import app.tracking.AppUpdateManagerHolder;
import f0.b_2;
import androidx.compose.runtime.Composer;
import o6.UiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    public final int index;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;

    /**
     * The changed argument is accepted but not stored; each branch computes its own flags value
     * from a constant instead.
     */
    public ActionDispatchLambda(Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed, int index) {
        this.index = index;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is unboxed only through its cast and then ignored;
                // index 0 uses a different constant from the other three branches.
                int updateChangedFlags = b_2.C(25015);
                Function0 secondary = this.onSecondary;
                SdkUtils.leaveConfirmDialog(this.onPrimary, secondary, this.onTertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = b_2.C(1);
                Function0 secondary2 = this.onSecondary;
                AppUiHelpers.AccountSecuritySection(this.onPrimary, secondary2, this.onTertiary, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = b_2.C(1);
                Function0 secondary3 = this.onSecondary;
                AppUpdateManagerHolder.showUpdateActions(this.onPrimary, secondary3, this.onTertiary, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any index other than 0, 1 or 2, including negative ones, lands here and renders the
            // support screen.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags4 = b_2.C(1);
                Function0 secondary4 = this.onSecondary;
                UiHelper.SupportScreen(this.onPrimary, secondary4, this.onTertiary, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
