/*
 * Composable wrapper with two render paths chosen by kind. Kind 1 passes a flag, a millisecond
 * delay, a list and a Function1 to BannerComposables.renderCarousel. Any other kind passes a
 * string, the flag, the delay and a Function0 to c_2.f. value and callback are stored as Object,
 * and each constructor fixes kind so that the casts in invoke match what was stored.
 */
package app.jobpost;

import java.util.List;

import app.core2.Callback2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.banner2.BannerComposables;

public final class ListActionLambda implements Function2 {
    public final Object value;
    public final boolean flags;
    public final int kind;
    public final Object callback;
    public final long delayMillis;

    /**
     * List overload: always sets kind 1, the carousel path.
     */
    public ListActionLambda(boolean flags, long delayMillis, List value, Function1 callback, int i2) {

        this.flags = flags;
        this.delayMillis = delayMillis;
        this.value = value;

        this.callback = callback;
        this.kind = 1;
    }

    /**
     * String overload: always sets kind 0. Only kind 1 has its own case, so this reaches c_2.f
     * through the default branch.
     */
    public ListActionLambda(String value, boolean flags, long delayMillis, Function0 callback, int i2) {
        this.value = value;
        this.flags = flags;
        this.callback = callback;
        this.delayMillis = delayMillis;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;

        switch(this.kind) {
            case 1:
                composer = (Composer)obj;
                ((Integer)obj2).intValue();
                BannerComposables.renderCarousel(this.flags, this.delayMillis, (List)this.value, (Function1)this.callback, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                composer = (Composer)obj;
                ((Integer)obj2).intValue();
                com.bumptech.glide.c_2.f((String)this.value, this.flags, this.delayMillis, (Function0)this.callback, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
