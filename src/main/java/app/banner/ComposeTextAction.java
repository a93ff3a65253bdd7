/*
 * Holds two strings and, when invoked with a Composer and an Integer, passes them with a key from
 * f0.b_2.C(1) to one of two composables chosen by kind; it always returns Unit.
 */
package app.banner;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextAction implements Function2 {
    public final int kind;
    public final String firstText;
    public final String secondText;

    public ComposeTextAction(int i, String str, int i2, String str2) {
        this.kind = i2;
        this.firstText = str;
        this.secondText = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 goes to android.support.v4.media.session.b_2.u; any other kind, such as 1 or -1,
        // goes to com.bumptech.glide.d_2.r with the same arguments.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int key = f0.b_2.C(1);
                android.support.v4.media.session.b_2.u(this.firstText, this.secondText, composer, key);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int key2 = f0.b_2.C(1);
                com.bumptech.glide.d_2.r(this.firstText, this.secondText, composer2, key2);
                return Unit.INSTANCE;
        }
    }
}
