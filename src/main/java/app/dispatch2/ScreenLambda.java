/*
 * Wraps one of four composables, each taking only a Modifier, into a Function2 the composer can
 * call, with kind choosing which. Every branch passes the stored modifier, the composer and a
 * flags value from f0.b_2.C, then returns Unit.
 */
package app.dispatch2;

import app.common.UiUtils;
import app.content.ContentHelpers;
import app.dashboard3.JobPostScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier val$modifier;

    /**
     * The middle int is not stored; only the last one sets kind.
     */
    public ScreenLambda(androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.val$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // The constant passed to f0.b_2.C differs by kind: 49, 7, 1, then 1 for the
                // default.
                int iUpdateChangedFlags = f0.b_2.C(49);
                UiUtils.LogoImage(this.val$modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = f0.b_2.C(7);
                com.bumptech.glide.b_2.p(this.val$modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = f0.b_2.C(1);
                ContentHelpers.logOutContent(this.val$modifier, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            // Kind 3 and any unlisted value show the video player.
            default:
                int iUpdateChangedFlags4 = f0.b_2.C(1);
                JobPostScreens.VideoPlayer(this.val$modifier, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
