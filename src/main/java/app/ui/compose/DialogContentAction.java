/*
 * A composable body with two kinds. Kind 0 shows ConfirmDialog, titled with the owner's title and
 * given two remembered callbacks. Kind 1 wraps a kind 0 instance in a composable lambda and
 * renders it inside ComposeMarker.Themed. Both kinds skip their work when the changed bits and the
 * Composer allow it.
 */
package app.ui.compose;

import app.tracking.AppUpdateManagerHolder;
import app.ui.common.ComposeMarker;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentAction implements Function2 {
    public final int kind;
    public final CloseJobCallback owner;

    @Override
    public Object invoke(Object left, Object right) {
        Composer composer = (Composer) left;
        switch (kind) {
            case 0:
                // When the low two bits of the changed value are 2 and the composer allows
                // skipping, the group is skipped and nothing is emitted.
                if ((((Number) right).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CloseJobCallback closeJob = owner;
                    String jobName = closeJob.title;

                    composer.startReplaceGroup(-1512544121);
                    // The kind 0 DismissAction, which dismisses and then confirms, is recreated
                    // only when owner has changed or nothing is remembered yet, so the same
                    // callback object survives recompositions.
                    boolean confirmChanged = composer.changed(closeJob);
                    Object dismissValue = composer.rememberedValue();
                    Object emptyInstance = androidx.compose.runtime.Composer.Companion.getEmpty();

                    if (confirmChanged || dismissValue == emptyInstance) {
                        dismissValue = new DismissAction(closeJob, 0);
                        composer.updateRememberedValue(dismissValue);
                    }
                    Function0 dismissCallback = (Function0) dismissValue;
                    composer.endReplaceGroup();

                    // A second replace group holds the kind 1 DismissAction, which only dismisses,
                    // under the same remember rule; each startReplaceGroup must be paired with its
                    // endReplaceGroup.
                    composer.startReplaceGroup(-1512547398);
                    boolean dismissChanged = composer.changed(closeJob);
                    Object cancelValue = composer.rememberedValue();

                    if (dismissChanged || cancelValue == emptyInstance) {
                        cancelValue = new DismissAction(closeJob, 1);
                        composer.updateRememberedValue(cancelValue);
                    }
                    Function0 cancelCallback = (Function0) cancelValue;
                    composer.endReplaceGroup();
                    AppUpdateManagerHolder.ConfirmDialog(0, composer, jobName, dismissCallback, cancelCallback);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) right).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final CloseJobCallback closeJob = owner;
                    // A new kind 0 instance over the same owner supplies the themed content.
                    ComposeMarker.Themed(ComposableLambdaKt.composableLambda(composer, 1514309227, true, new DialogContentAction(closeJob, 0)), composer, 48);
                }
                return Unit.INSTANCE;
        }
    }

    public DialogContentAction(CloseJobCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
