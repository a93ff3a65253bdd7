/*
 * Packs one of four composable calls into a Compose (composer, changed) lambda. Their arguments
 * are kept in untyped state and callback fields, which invoke casts back according to kind.
 */
package profile.ui;

import app.core2.Callback2;
import app.common.UiUtils;
import app.state.StringResources;
import app.ui.text.CommonUtilsKt;
import dashboard.DashboardState;
import ui.ModifierCompanion;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import models.JobPostRequestHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingComposableLambda implements Function2 {
    /**
     * Holds a ModifierCompanion for kind 0, a Modifier for kind 1, a DashboardState for kind 2,
     * and a JobPostRequestHolder for any higher kind.
     */
    public final Object state;
    public final int flags;
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * Holds a Function0 for kind 0, a Modifier for kind 1, and a Function1 for kinds 2 and above.
     */
    public final Object callback;

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Function0 action = (Function0) callback;
                // flags | 1 forces the lowest bit on while keeping the rest; for example, stored
                // flags 6 become 7, and 7 stays 7.
                com.bumptech.glide.e_2.f((ModifierCompanion) state, action, (Composer) composer, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 hands flags to renderContainer as an ordinary argument and uses the fixed
                // value 3505 for the changed flags instead.
                UiUtils.renderContainer( (Modifier) state, flags, (Modifier) callback, (Composer) composer, ComposerUtils.updateChangedFlags(3505));
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 callback1 = (Function1) callback;
                StringResources.renderState((DashboardState) state, callback1, (Composer) composer, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback2 = (Function1) callback;
                CommonUtilsKt.VerificationSummary((JobPostRequestHolder) state, callback2, (Composer) composer, ComposerUtils.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind to 1; the changed argument is not kept.
     */
    public SwitchingComposableLambda(Modifier state, int flags, Modifier callback, int changed) {
        this.kind = 1;
        this.state = state;
        this.flags = flags;
        this.callback = callback;
    }

    /**
     * Stores whatever kind is given. invoke then casts callback to Function0 for kind 0 and to
     * Function1 for kinds 2 and up, so the Callback2 passed in must also be of that type.
     */
    public SwitchingComposableLambda(Object state, Callback2 callback, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }
}
