package app.banner;

import app.dispatch2.ActionThunk;
import app.ui.common.ComposeMarker;
import f0.S_2;
import f0.o_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 builds callbacks from the dialog and passes them to b_2.o. Any other kind wraps a new
 * kind-0 instance for the same state.
 */
public final class StatusContent implements Function2 {
    public final int kind;
    public final PostedJobDialog state;

    public StatusContent(PostedJobDialog postedJobDialog, int i) {
        this.kind = i;
        this.state = postedJobDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                // The cast is to Number, so any numeric type is accepted; only the low two bits
                // are tested.
                int intValue = ((Number) obj2).intValue();
                // When those bits equal 2 and composer.C() is true, only S() runs and no content
                // call is made.
                if ((intValue & 3) == 2 && composer.C()) {
                    composer.S();
                } else {
                    PostedJobDialog postedJobDialog = this.state;
                    String str = postedJobDialog.postedText;
                    String str2 = postedJobDialog.jobLocation;
                    // A null jobLocation becomes the "UNDER_REVIEW" literal, so b_2.o never
                    // receives null in that position.
                    if (str2 == null) {
                        str2 = "UNDER_REVIEW";
                    }
                    // Each callback is remembered and recreated only when the dialog changes.
                    composer.Y(1197667140);
                    boolean changed = composer.i(postedJobDialog);
                    S_2 emptyComposerValue = f0.k_2.a;
                    Object nextSlot = composer.M();
                    // A slot is reused only when composer.i returns false and the slot is not the
                    // f0.k_2.a marker, compared by identity. Otherwise a fresh callback is stored
                    // with j0.
                    if (changed || nextSlot == emptyComposerValue) {
                        nextSlot = new PostedJobDialogCallback(postedJobDialog, 0);
                        composer.j0(nextSlot);
                    }
                    Function1 function1 = (Function1) nextSlot;
                    composer.p(false);
                    composer.Y(1197701276);
                    boolean changed2 = composer.i(postedJobDialog);
                    Object nextSlot2 = composer.M();
                    if (changed2 || nextSlot2 == emptyComposerValue) {
                        nextSlot2 = new ActionThunk(postedJobDialog, 17);
                        composer.j0(nextSlot2);
                    }
                    Function0 function0 = (Function0) nextSlot2;
                    composer.p(false);
                    composer.Y(1197693668);
                    boolean changed3 = composer.i(postedJobDialog);
                    Object nextSlot3 = composer.M();
                    if (changed3 || nextSlot3 == emptyComposerValue) {
                        nextSlot3 = new PostedJobDialogCallback(postedJobDialog, 1);
                        composer.j0(nextSlot3);
                    }
                    Function1 function12 = (Function1) nextSlot3;
                    composer.p(false);
                    composer.Y(1197704987);
                    boolean changed4 = composer.i(postedJobDialog);
                    Object nextSlot4 = composer.M();
                    if (changed4 || nextSlot4 == emptyComposerValue) {
                        nextSlot4 = new PostedJobDialogCallback(postedJobDialog, 2);
                        composer.j0(nextSlot4);
                    }
                    Function1 function13 = (Function1) nextSlot4;
                    composer.p(false);
                    // The order is variant 0, the thunk, variant 1, the two texts, then variant 2,
                    // matching the order the blocks above are built.
                    android.support.v4.media.session.b_2.o(function1, function0, function12, str, str2, function13, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.C()) {
                    composer2.S();
                } else {
                    // A new kind-0 instance is created on every call. n0.c_2.e gets a fixed
                    // constant and ComposeMarker.content gets 48.
                    ComposeMarker.content(n0.c_2.e(-686676541, new StatusContent(this.state, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
