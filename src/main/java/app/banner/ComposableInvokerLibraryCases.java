/*
 * Draws one of three composable functions picked by mode, filling it from the fields set on the
 * instance. Each mode passes a key from f0.b_2.C, the composer, then firstText, secondText,
 * thirdText and action in that order; only the target function and the argument given to C differ.
 * Null texts are passed through as they are.
 */
package app.banner;

import app.common.UiUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Modes of ComposableInvoker that no app code builds (only mode 2, JobUiUtils' SheetHeader
 * restart, is created anywhere); kept aside, out of the build.
 */
public abstract class ComposableInvokerLibraryCases {
    public int mode;
    public String firstText;
    public String secondText;
    public String thirdText;
    public Function0 action;

    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer; the integer is unboxed but its value is
        // unused, so a null obj2 throws NullPointerException. Modes other than 0 and 1 take the
        // default branch, and every branch returns Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int key = f0.b_2.C(1);
                String str = this.secondText;
                String str2 = this.thirdText;
                com.bumptech.glide.c_2.l(key, composer, this.firstText, str, str2, this.action);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int key2 = f0.b_2.C(3463);
                String str3 = this.firstText;
                String str4 = this.thirdText;
                UiUtils.TextActionContent(key2, composer2, str3, this.secondText, str4, this.action);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int key4 = f0.b_2.C(1);
                String str7 = this.firstText;
                String str8 = this.thirdText;
                com.bumptech.glide.b_2.r(key4, composer4, str7, this.secondText, str8, this.action);
                return Unit.INSTANCE;
        }
    }
}
