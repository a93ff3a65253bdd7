/*
 * Holds four actions, three flags and two texts and, when invoked with a Composer and an Integer,
 * always passes them to com.bumptech.glide.b_2.i with a key from f0.b_2.C(1) and no skip check;
 * ConditionalContent makes the same call behind a skip check.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class SurfaceContent implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean thirdFlag;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final String secondText;
    public final Function0 thirdAction;
    public final Function0 fourthAction;

    /**
     * Flags map by constructor position, z to firstFlag, z2 to secondFlag and z3 to thirdFlag,
     * whatever the declaration order; the trailing int is not stored.
     */
    public SurfaceContent(Function0 function0, Function0 function02, boolean z, boolean z2, boolean z3, String str, String str2, Function0 function03, Function0 function04, int i) {
        this.firstAction = function0;
        this.secondAction = function02;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstText = str;
        this.secondText = str2;
        this.thirdAction = function03;
        this.fourthAction = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int key = f0.b_2.C(1);
        String str = this.firstText;
        String str2 = this.secondText;
        Function0 function0 = this.thirdAction;
        Function0 function02 = this.fourthAction;
        // The flags go out in first, second, third order, which matches the constructor's z, z2,
        // z3.
        com.bumptech.glide.b_2.i(this.firstAction, this.secondAction, this.firstFlag, this.secondFlag, this.thirdFlag, str, str2, function0, function02, composer, key);
        return Unit.INSTANCE;
    }
}
