package app.banner;

import app.dispatch2.ActionThunk;
import app.ui.common.ComposeMarker;
import f0.S_2;
import androidx.compose.runtime.Composer;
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
                // The content it draws needs the posted-job dialog body and PostedJobDialogCallback, which no file has;
                // the case stands in StatusContentLibraryCases.java.
                throw new IllegalArgumentException("StatusContent: no app content for case 0");
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A new kind-0 instance is created on every call. n0.c_2.e gets a fixed
                    // constant and ComposeMarker.content gets 48.
                    ComposeMarker.INSTANCE.Container((Function2) n0.c_2.e(-686676541, new StatusContent(this.state, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
