/*
 * Compose restart lambda that calls UiUtils.ToggleItem again with the captured three flags, text
 * and callback, and with the Composer it is given.
 */
package app.config;

import app.common.UiUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagActionLambda implements Function2 {
    public final boolean flag;
    public final String text;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function1 onAction;

    public FlagActionLambda(boolean flag, String text, boolean secondFlag, boolean thirdFlag, Function1 onAction, int changed) {
        this.flag = flag;
        this.text = text;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed to ToggleItem come from f0.b_2.C(1), not from changedArg, whose int is
        // only unboxed.
        int updatedChanged = f0.b_2.C(1);
        UiUtils.ToggleItem(this.flag, this.text, this.secondFlag, this.thirdFlag, this.onAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
