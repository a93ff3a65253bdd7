/*
 * Composable content lambda with two modes that share three untyped slots, each cast according to
 * the mode. Mode 0 wraps the two Function0 slots in FlagResetAction instances tied to the
 * MutableState in the third slot. It remembers each wrapper in the Composer and draws a
 * SingleActionRow with them. Any other mode forwards the slots to e_2.a.a as an interaction
 * source, a b_2 and an M_2.
 */
package app.ui.actions;


import app.tracking.AppUpdateManagerHolder;

import f0.SnapshotMutationPolicies;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import y0.M_2;

import ui.textfield.b_2;
import ui.textfield.e_2;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ContentLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContentLambda(int i, Object object, Object object2, Object object3, boolean bl) {
        this.mode = i;
        this.enabled = bl;
        this.first = object;
        this.second = object2;
        this.third = object3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the second argument equal 2
                // and the composer allows skipping; for example 6 & 3 = 2 can skip, while 7 & 3 =
                // 3 always recomposes.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each wrapper is remembered inside its own replace group, so the two
                    // remembered slots stay apart and are matched by position.
                    composer.startReplaceGroup(-2120710192);
                    Function0 object2 = (Function0) this.first;
                    boolean bl = composer.changed(object2);
                    Object object = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    MutableState obj3 = (MutableState) this.third;
                    // The wrapper is rebuilt only when this callback changed or nothing has been
                    // remembered yet; otherwise the cached instance is reused, so the row receives
                    // the same lambda across recompositions.
                    if (bl || object == empty) {
                        // FlagResetAction mode 1 clears the shared flag and then runs the
                        // callback.
                        object = new FlagResetAction(object2, obj3, 1);
                        composer.updateRememberedValue(object);
                    }
                    Function0 function0 = (Function0) object;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-2120706447);
                    Function0 secondAction = (Function0) this.second;
                    bl = composer.changed(secondAction);
                    object = composer.rememberedValue();
                    if (bl || object == empty) {
                        // Mode 2 also clears the flag first; both wrappers write the same
                        // MutableState from the third slot.
                        object = new FlagResetAction(secondAction, obj3, 2);
                        composer.updateRememberedValue(object);
                    }
                    Function0 onSecondClick = (Function0) object;
                    composer.endReplaceGroup();
                    AppUpdateManagerHolder.SingleActionRow(this.enabled, function0, onSecondClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The slots are cast here, so callers using this mode must supply a
                    // MutableInteractionSource, a b_2 and an M_2 in that order, or a
                    // ClassCastException follows.
                    e_2.a.a(this.enabled, (MutableInteractionSource) this.first, (b_2) this.second, (M_2) this.third, composer, 196608);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
