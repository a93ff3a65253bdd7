/*
 * Adapts a Function0 so that calling it runs the wrapped action and always yields Unit, whatever
 * the action itself returned. The type code is fixed at construction and only chooses a switch
 * branch in invoke. Each of the 27 numbered branches and the default do the same thing, so the
 * observable behaviour does not depend on type.
 */
package app.audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Function0 that invokes the wrapped action and returns {@code Unit}. */
public final class ActionWrapper implements Function0 {
    /**
     * Called once per invoke call and dereferenced in every branch without a null check, so it
     * must be non-null.
     */
    public final Function0 action;
    /**
     * Read only by invoke. Any int is accepted, and values outside 0 to 26 fall to the default
     * branch with the same effect.
     */
    public final int type;

    public ActionWrapper(int type, Function0 action) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch discards the action's return value, so a caller always gets Unit.INSTANCE
        // back. If the action throws, the exception propagates unchanged and no Unit is returned.
        switch (this.type) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
