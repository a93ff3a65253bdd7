/*
 * Captures four no-argument callbacks and a label so a composable row can be rendered later
 * through Compose's (composer, changed) lambda shape; the kind chooses which of two render
 * functions receives them.
 */
package profile.ui;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowLambda implements Function2 {
    public final Function0 onSecond;
    public final Function0 onFirst;
    public final Function0 onThird;
    public final Function0 onFourth;
    public final String label;
    public final int kind;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Kind 0 goes to b_2.k and any other kind to b_2.a. Both get the callbacks in
        // first-to-fourth order, then the label, the composer cast from Object, and
        // updateChangedFlags(1).
        switch (kind) {
            case 0: {
                android.support.v4.media.session.b_2.k(onFirst, onSecond, onThird, onFourth, label, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                com.bumptech.glide.b_2.a( onFirst, onSecond, onThird, onFourth, label, (Composer) composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The changed argument is not stored; invoke always supplies its own flag value.
     */
    public ActionRowLambda(Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, String label, int changed, int kind) {
        this.kind = kind;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.label = label;
    }
}
