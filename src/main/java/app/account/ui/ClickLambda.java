/*
 * Wraps a zero-argument action so that invoking this wrapper runs it and returns Unit.
 */
package app.account.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickLambda implements Function0 {
    public final Function0 action;
    public final int index;

    public ClickLambda(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 15:
                // This variant allows a missing action
                Function0 optionalAction = this.action;
                if (optionalAction != null) {
                    optionalAction.invoke();
                }
                return Unit.INSTANCE;
            // Every index other than 15 calls the action directly, so those variants need a
            // non-null action and throw NullPointerException without one.
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
