/*
 * The callback that DialogContentAction remembers for its confirm dialog. Any kind other than 0
 * only dismisses the owner, and both branches return Unit.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final CloseJobCallback owner;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // dismiss, then run the confirm callback
                CloseJobCallback closeJob = owner;
                closeJob.dismiss();
                closeJob.onConfirm.invoke();
                return Unit.INSTANCE;
            default:
                owner.dismiss();
                return Unit.INSTANCE;
        }
    }

    public DismissAction(CloseJobCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
