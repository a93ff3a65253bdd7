/*
 * Recomposes one of two composables with the same captured arguments: a MutableStateFlow and three
 * Function0 actions. internalFlag picks the target at invoke time: 0 for
 * PaymentFlowActions.ShowPaymentActions, any other value for JobComposables.JobStatusCard.
 */
package app.audio;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.banner2.JobComposables;
import app.credits.ui.PaymentFlowActions;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda for {@link PaymentFlowActions#ShowPaymentActions} and {@link JobComposables#JobStatusCard}. */
public final class ContentLambda implements Function2 {
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final int internalFlag;
    /**
     * Passed unchanged as the first argument to whichever composable internalFlag selects.
     */
    public final MutableStateFlow otherObject;

    public ContentLambda(MutableStateFlow otherObj, Function0 action1, Function0 action2, Function0 action3, int otherInt, int internalFlag) {
        this.internalFlag = internalFlag;
        this.otherObject = otherObj;
        this.action1 = action1;
        this.action2 = action2;
        this.action3 = action3;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is not read; both branches pass the value of
        // ComposerUtils.changedFlags(1) as the changed flags. The composer argument must be a
        // Compose Composer, or the cast throws ClassCastException.
        switch (this.internalFlag) {
            case 0: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int newChanged = ComposerUtils.changedFlags(1);
                PaymentFlowActions.ShowPaymentActions(otherObject, action1, action2, action3, composer2, newChanged);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                int newChanged = ComposerUtils.changedFlags(1);
                JobComposables.JobStatusCard(otherObject, action1, action2, action3, composer2, newChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
