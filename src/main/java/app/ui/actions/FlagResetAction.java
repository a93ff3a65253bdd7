/*
 * Pairs a callback with a boolean MutableState, so each call both runs the callback and writes the
 * flag, in an order set by the mode. ContentLambda creates instances with modes 1 and 2.
 */
package app.ui.actions;

import app.events.internal.AndroidUtils;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback whose mode decides how the shared MutableState flag changes around running the
 * wrapped action. It always returns Unit.
 */
public final class FlagResetAction implements Function0 {
    /**
     * Modes 0 to 4 and 8 to 11 clear the flag before the action. Modes 5 and 6 set it to true
     * through AndroidUtils.setFlag before the action. Mode 7 and every other value run the action
     * first and set the flag to true afterwards.
     */
    public final int mode;
    public final Function0 action;
    public final MutableState flag;

    public FlagResetAction(Function0 function0, MutableState state, int i) {
        this.mode = i;
        this.action = function0;
        this.flag = state;
    }

    @Override
    public final Object invoke() {
        // When the write comes first, the callback already sees the new flag value. In mode 7 and
        // the default branch, the callback still sees the old value.
        switch (this.mode) {
            case 0:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                // Modes 5 and 6 write through AndroidUtils.setFlag rather than calling setValue on
                // the state directly.
                AndroidUtils.setFlag(this.flag, true);
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                AndroidUtils.setFlag(this.flag, true);
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                // If the action throws here, the flag keeps its old value, whereas the clearing
                // modes have already written false before the throw.
                this.action.invoke();
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.flag.setValue(false);
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
