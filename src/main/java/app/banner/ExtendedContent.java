/*
 * Stores six actions, three texts and four flags and, when invoked with a Composer and an Integer,
 * passes all thirteen to com.bumptech.glide.b_2.l, followed by the Composer and a key from
 * f0.b_2.C(1). No skip check is made, so every invocation calls through.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ExtendedContent implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 fourthAction;
    public final String thirdText;
    public final Function0 sixthAction;
    public final Function0 thirdAction;
    public final String firstText;
    public final String secondText;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Function0 fifthAction;

    /**
     * Fields are assigned by constructor position, not by declaration order: the first four
     * actions become first to fourth, then come two texts, four flags, the fifth action, the third
     * text and the sixth action; the trailing int is not stored.
     */
    public ExtendedContent(Function0 function0, Function0 function02, Function0 function03, Function0 function04, String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, Function0 function05, String str3, Function0 function06, int i) {
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.firstText = str;
        this.secondText = str2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.fourthFlag = z4;
        this.fifthAction = function05;
        this.thirdText = str3;
        this.sixthAction = function06;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int key = f0.b_2.C(1);
        String str = this.firstText;
        String str2 = this.secondText;
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        boolean z3 = this.thirdFlag;
        boolean z4 = this.fourthFlag;
        Function0 function0 = this.fifthAction;
        String str3 = this.thirdText;
        Function0 function02 = this.sixthAction;
        // The call repeats the constructor's argument order exactly, so reordering either side
        // would swap values of the same type without any compile error.
        com.bumptech.glide.b_2.l(this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, str, str2, z, z2, z3, z4, function0, str3, function02, composer, key);
        return Unit.INSTANCE;
    }
}
