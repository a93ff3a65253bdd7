/*
 * Composable content lambda that draws one of two action rows from AppUpdateManagerHolder, passing
 * the stored enabled flag, both callbacks and the current Composer. The mode field picks the row:
 * 0 selects DualActionRow and any other value selects SingleActionRow.
 */
package app.ui.actions;

import app.tracking.AppUpdateManagerHolder;

import f0.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function0 onFirst;
    public final Function0 onSecond;

    /**
     * The first int argument is discarded; only the second becomes mode.
     */
    public ActionDispatcher(int i, int i2, Function0 function0, Function0 function02, boolean bl) {
        this.mode = i2;
        this.enabled = bl;
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0: {
                // Both branches pass b_2.C(1) as the row's last argument, and the second invoke
                // argument is not read at all.
                int n = b_2.C(1);
                boolean bl = this.enabled;
                Function0 function0 = this.onFirst;
                Function0 function02 = this.onSecond;
                AppUpdateManagerHolder.DualActionRow(bl, function0, function02, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                int n = b_2.C(1);
                boolean bl = this.enabled;
                Function0 function0 = this.onFirst;
                Function0 function02 = this.onSecond;
                AppUpdateManagerHolder.SingleActionRow(bl, function0, function02, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
