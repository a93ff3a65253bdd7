/*
 * Holds three strings and a no-argument action and, when invoked with a Composer and an Integer,
 * forwards them to JobUiUtils.SheetHeader together with a key from f0.b_2.C(1); it always returns
 * Unit.
 */
package app.banner;

import app.jobs.ui2.JobUiUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    // Selects which composable receives the texts and the action.
    public final int mode;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 action;

    /**
     * This constructor always sets mode to 0, and the trailing int is not stored.
     */
    public ComposableInvoker(Function0 function0, String str, String str2, String str3, int i) {
        this.mode = 0;
        this.action = function0;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The switch has only a default branch, so every mode value, whichever constructor set it,
        // takes the same SheetHeader path.
        switch (this.mode) {
            default:
                // The second argument must be an Integer or the cast throws; its value does not
                // affect the call.
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int key3 = f0.b_2.C(1);
                String str5 = this.firstText;
                String str6 = this.thirdText;
                // SheetHeader takes the key and the Composer first, then firstText, secondText,
                // thirdText and the action, in that order.
                JobUiUtils.SheetHeader(key3, composer3, str5, this.secondText, str6, this.action);
                return Unit.INSTANCE;
        }
    }

    public ComposableInvoker(String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.action = function0;
    }
}
