/*
 * A composable restart function, called with a Composer and an Integer. Each constructor sets its
 * own kind, and invoke re-calls the matching composable with the values captured at construction.
 * Both kinds share the stored fields but give them different meanings, so each branch casts them
 * back to the types its constructor took.
 */
package app.ui.compose;

import app.core2.Callback2;
import app.ui3.DropdownMenuKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import style.ShapeDefaults;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
    public final int kind;
    public final Object state;
    public final Function0 callback;
    public final Object value;
    public final Object modifier;
    public final boolean enabled;
    public final int flags;

    @Override
    public Object invoke(Object left, Object right) {
        Composer composer = (Composer) left;
        ((Integer) right).intValue();
        switch (kind) {
            case 0:
                // The stored flags get their lowest bit set and are passed through
                // updateChangedFlags before the call; the Integer argument is read only for its
                // cast.
                int changed = ComposerUtils.updateChangedFlags(flags | 1);
                Function1 visibilityCallback = (Function1) state;
                Function0 dismissLogic = callback;
                Function0 cancelLogic = (Function0) value;
                Function0 confirmLogic = (Function0) modifier;
                boolean dialogEnabled = enabled;
                // Passes the five captured values to d_2.b in the order the kind 0 constructor
                // received them.
                com.bumptech.glide.d_2.b(visibilityCallback, dismissLogic, cancelLogic, confirmLogic, dialogEnabled, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed1 = ComposerUtils.updateChangedFlags(flags | 1);
                ComposableLambda composableLambda = (ComposableLambda) modifier;
                // Here state is read back as the Modifier, value as the ShapeDefaults and modifier
                // as the content lambda, matching the kind 1 constructor's assignments.
                DropdownMenuKt.DropdownMenuItemContent(callback, (Modifier) state, enabled, (ShapeDefaults) value, composableLambda, composer, changed1);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, which selects the DropdownMenuItemContent branch.
     */
    public ComposeAction(Function0 dismissLogic, Modifier cancelLogic, boolean confirmLogic, ShapeDefaults dialogEnabled, ComposableLambda modifier, int flags) {
        this.kind = 1;
        this.callback = dismissLogic;
        this.state = cancelLogic;
        this.enabled = confirmLogic;
        this.value = dialogEnabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    public ComposeAction(Function1 visibilityCallback, Function0 dismissLogic, Function0 cancelLogic, Function0 confirmLogic, boolean dialogEnabled, int flags) {
        this.kind = 0;
        this.state = visibilityCallback;
        this.callback = dismissLogic;
        this.value = cancelLogic;
        this.modifier = confirmLogic;
        this.enabled = dialogEnabled;
        this.flags = flags;
    }
}
