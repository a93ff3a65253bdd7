package app.audio;

import app.dashboard.actions.ActionDispatcher;
import app.eventlog.TaskDispatcher;
import kotlin.reflect.KFunction;
import ui.ModifierCompanion;
import app.common.UiUtilsKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Compose content of the dialog shown by {@link AudioIntroFragment}. */
public final class DialogContent implements Function2 {
    public final int internalFlag;
    public final AudioIntroFragment host;

    public DialogContent(AudioIntroFragment fragment, int idx) {
        this.internalFlag = idx;
        this.host = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        int changedBits = ((Number) changed).intValue();
        // Flag 0 draws the unlock dialog, and any other value wraps a flag-0 instance as content.
        switch (this.internalFlag) {
            case 0:
                // The content it draws needs renderUnlockDialog (the audio-intro unlock dialog), which no file has;
                // the case stands in DialogContentLibraryCases.java.
                throw new IllegalArgumentException("DialogContent: no app content for case 0");
            default: {
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The outer instance only hosts the content; drawing happens in the inner flag-0
                // instance.
                DialogContent inner = new DialogContent(this.host, 0);
                UiUtilsKt.RenderContent((Function2) n0.c_2.e(1130774121, inner, c), c, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
