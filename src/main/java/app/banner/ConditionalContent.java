/*
 * Keeps four actions, three flags and two texts and, when invoked with a Composer and a change
 * mask, renders them through com.bumptech.glide.b_2.i unless Compose lets the call be skipped. It
 * makes the same call as SurfaceContent, but behind a skip check and with a fixed 0 as the last
 * argument.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ConditionalContent implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String firstText;
    public final String secondText;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final boolean thirdFlag;

    public ConditionalContent(Function0 function0, Function0 function02, boolean z, boolean z2, boolean z3, String str, String str2, Function0 function03, Function0 function04) {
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
        // When the low two bits of the mask equal 2 and the composer reports skipping, the
        // previous output is kept and nothing is called; a mask of 6, for example, has low bits 2
        // and can skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            com.bumptech.glide.b_2.i(this.firstAction, this.secondAction, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstText, this.secondText, this.thirdAction, this.fourthAction, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
