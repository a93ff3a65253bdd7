/*
 * Holds two texts, a float weight, two flags and two actions and, when invoked with a Composer and
 * an Integer, forwards them unchanged to BannerKt.showBanner together with a key from
 * f0.b_2.C(385); it always returns Unit.
 */
package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class WeightedContent implements Function2 {
    public final String firstText;
    public final String secondText;
    public final float weight;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public WeightedContent(String str, String str2, float f, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.firstText = str;
        this.secondText = str2;
        this.weight = f;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer, so passing any other Number type throws a
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int key = f0.b_2.C(385);
        BannerKt.showBanner(this.firstText, this.secondText, this.weight, this.firstFlag, this.secondFlag, this.firstAction, this.secondAction, composer, key);
        return Unit.INSTANCE;
    }
}
