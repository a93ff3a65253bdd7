/*
 * Renders a PostedJobDialog's status as a composable in one of two modes. Kind 0 reads the
 * dialog's posted text and location, remembers four callbacks built from the dialog, and hands
 * them to android.support.v4.media.session.b_2.o. Any other kind wraps a new kind-0 instance for
 * the same dialog through n0.c_2.e and places the result inside ComposeMarker.INSTANCE.Container,
 * so the outer mode always delegates to the inner one.
 */
package app.banner;

import app.dispatch2.ActionThunk;
import app.ui.common.ComposeMarker;
import f0.SnapshotMutationPolicies;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusContent implements Function2 {
    public final int kind;
    /**
     * Both kinds share this object; the outer kind passes it into the kind-0 instance it creates.
     */
    public final PostedJobDialog state;

    public StatusContent(PostedJobDialog postedJobDialog, int i) {
        this.kind = i;
        this.state = postedJobDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two bits of the mask are 2 and the composer is skipping, the
                // previous output is kept and no callback is rebuilt.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    PostedJobDialog postedJobDialog = this.state;
                    String str = postedJobDialog.getPostedText();
                    String str2 = postedJobDialog.getJobLocation();
                    // A null location is replaced with the literal UNDER_REVIEW before it reaches
                    // the composable.
                    if (str2 == null) {
                        str2 = "UNDER_REVIEW";
                    }
                    // Each callback is remembered and recreated only when the dialog changes.
                    composer.startReplaceGroup(1197667140);
                    // changedInstance compares the dialog by reference, so a different but equal
                    // dialog object still counts as changed and forces new callbacks.
                    boolean changed = composer.changedInstance(postedJobDialog);
                    Object emptyComposerValue = androidx.compose.runtime.Composer.Companion.getEmpty();
                    Object nextSlot = composer.rememberedValue();
                    // A slot is reused only when composer.i returns false and the slot is not the
                    // androidx.compose.runtime.Composer.Companion.getEmpty() marker, compared by identity. Otherwise a fresh callback is stored
                    // with j0.
                    if (changed || nextSlot == emptyComposerValue) {
                        nextSlot = new PostedJobDialogCallback(postedJobDialog, 0);
                        composer.updateRememberedValue(nextSlot);
                    }
                    Function1 function1 = (Function1) nextSlot;
                    composer.endReplaceGroup();
                    // Remembered slots are matched by position, so these four start and end group
                    // pairs must keep their order and keys; a remember inserted between them would
                    // shift which slot each one reads.
                    composer.startReplaceGroup(1197701276);
                    boolean changed2 = composer.changedInstance(postedJobDialog);
                    Object nextSlot2 = composer.rememberedValue();
                    if (changed2 || nextSlot2 == emptyComposerValue) {
                        // The second callback is a no-argument ActionThunk built with 17 rather
                        // than a PostedJobDialogCallback, which is why its slot is cast to
                        // Function0.
                        nextSlot2 = new ActionThunk(postedJobDialog, 17);
                        composer.updateRememberedValue(nextSlot2);
                    }
                    Function0 function0 = (Function0) nextSlot2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1197693668);
                    boolean changed3 = composer.changedInstance(postedJobDialog);
                    Object nextSlot3 = composer.rememberedValue();
                    if (changed3 || nextSlot3 == emptyComposerValue) {
                        nextSlot3 = new PostedJobDialogCallback(postedJobDialog, 1);
                        composer.updateRememberedValue(nextSlot3);
                    }
                    Function1 function12 = (Function1) nextSlot3;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1197704987);
                    boolean changed4 = composer.changedInstance(postedJobDialog);
                    Object nextSlot4 = composer.rememberedValue();
                    if (changed4 || nextSlot4 == emptyComposerValue) {
                        nextSlot4 = new PostedJobDialogCallback(postedJobDialog, 2);
                        composer.updateRememberedValue(nextSlot4);
                    }
                    Function1 function13 = (Function1) nextSlot4;
                    composer.endReplaceGroup();
                    // Arguments go in this order: first callback, thunk, third callback, posted
                    // text, location, fourth callback, then the Composer and 0.
                    android.support.v4.media.session.b_2.o(function1, function0, function12, str, str2, function13, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A fresh kind-0 StatusContent is created on each outer invocation and passed
                    // with -686676541 to n0.c_2.e; the result is cast to Function2 and handed to
                    // Container along with 48.
                    ComposeMarker.INSTANCE.Container((Function2) n0.c_2.e(-686676541, new StatusContent(this.state, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
