/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an Integer. Kind 0 feeds eleven stored values to
 * android.support.v4.media.session.b_2.e, and kind 1 feeds a Modifier, five strings, a flag and an
 * action to JobListComponents.JobItemRow. The same fields carry both shapes, so which field holds
 * what depends on the constructor used.
 */
package app.banner;

import app.banner2.JobListComponents;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Each constructor fixes kind, and invoke casts the shared Object fields to the types that
 * constructor stored: Function1 for kind 0, Modifier and String for kind 1. Any kind other than 0 takes
 * the kind-1 branch.
 */
public final class ComposeActionWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Kind 1 ORs this with 1 before passing it to f0.b_2.C, while kind 0 passes it unchanged as an
     * ordinary argument.
     */
    public final int value;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    public final kotlin.Function lastFunction;
    public final int extraValue;
    /**
     * Kind 1 stores its first string here and the next four in second to fifth; kind 0 stores its
     * only string here and passes it last.
     */
    public final String text;

    public ComposeActionWrapper(Modifier modifier, String str, String str2, String str3, String str4, String str5, boolean z, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.first = modifier;
        this.text = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.flag = z;
        this.lastFunction = function0;
        this.value = i;
        this.extraValue = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 0 uses a fixed 55 as the input for the key instead of value, which it
                // passes on as data.
                int key = f0.b_2.C(55);
                String str = this.text;
                android.support.v4.media.session.b_2.e((Function1) this.first, (Function1) this.second, this.value, (Function1) this.third, (Function1) this.fourth, (Function1) this.fifth, this.flag, (Function1) this.lastFunction, this.extraValue, str, composer, key);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is always forced on: value 4 gives 4 | 1 = 5, and value 0 gives 1.
                int key2 = f0.b_2.C(this.value | 1);
                String str2 = this.text;
                String str3 = (String) this.second;
                String str4 = (String) this.third;
                String str5 = (String) this.fifth;
                Function0 function0 = (Function0) this.lastFunction;
                int i = this.extraValue;
                // extraValue goes after the key here, while kind 0 passes it before the text.
                JobListComponents.JobItemRow((Modifier) this.first, str2, str3, str4, (String) this.fourth, str5, this.flag, function0, composer2, key2, i);
                return Unit.INSTANCE;
        }
    }

    public ComposeActionWrapper(Function1 function1, Function1 function12, int i, Function1 function13, Function1 function14, Function1 function15, boolean z, Function1 function16, int i2, String str, int i3) {
        this.kind = 0;
        this.first = function1;
        this.second = function12;
        this.value = i;
        this.third = function13;
        this.fourth = function14;
        this.fifth = function15;
        this.flag = z;
        this.lastFunction = function16;
        this.extraValue = i2;
        this.text = str;
    }
}
