/*
 * Compose restart lambda that calls DashboardScreen.SizedToggleItem again with the captured width,
 * height, text, two flags and callback, and with the Composer it is given.
 */
package app.config;

import app.bridge.DashboardScreen;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedActionLambda implements Function2 {
    public final float width;
    public final float height;
    public final String text;
    public final boolean flag;
    public final boolean secondFlag;
    public final Function1 onAction;

    public SizedActionLambda(float width, float height, String text, boolean flag, boolean secondFlag, Function1 onAction, int changed) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.flag = flag;
        this.secondFlag = secondFlag;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on come from f0.b_2.C(1) rather than from changedArg, whose int is only
        // unboxed.
        int updatedChanged = f0.b_2.C(1);
        DashboardScreen.SizedToggleItem(this.width, this.height, this.text, this.flag, this.secondFlag, this.onAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
