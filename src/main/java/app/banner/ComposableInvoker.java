package app.banner;

import app.common.UiUtils;
import app.jobs.ui2.JobUiUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapts three texts and an action to one of four composables, chosen by mode. Every mode passes
 * the texts in the order first, second, third.
 */
public final class ComposableInvoker implements Function2 {
    // Selects which composable receives the texts and the action.
    public final int mode;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final Function0 action;

    /**
     * Always builds mode 0, and the trailing int is ignored.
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
        // Any mode other than 0, 1 or 2 falls through to the default branch.
        switch (this.mode) {
            case 0:
                // The second argument must be a non-null Integer. Its value is discarded, but the
                // cast still throws if it is null or another type.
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
                // Mode 1 passes its own constant to f0.b_2.C; the other modes pass 1.
                int key2 = f0.b_2.C(3463);
                String str3 = this.firstText;
                String str4 = this.thirdText;
                UiUtils.TextActionContent(key2, composer2, str3, this.secondText, str4, this.action);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int key3 = f0.b_2.C(1);
                String str5 = this.firstText;
                String str6 = this.thirdText;
                JobUiUtils.SheetHeader(key3, composer3, str5, this.secondText, str6, this.action);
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

    /**
     * The last parameter selects the mode, and the int before it is ignored.
     */
    public ComposableInvoker(String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.action = function0;
    }
}
