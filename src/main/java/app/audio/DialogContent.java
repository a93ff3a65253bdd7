/*
 * Supplies the Compose body of a dialog owned by an AudioIntroFragment. An instance built with
 * flag 0 renders the unlock dialog through WidgetRenderer.renderUnlockDialog and wires two
 * callbacks bound to the host. Any other flag wraps a flag-0 instance and passes it to
 * UiUtilsKt.RenderContent. So the outer instance is the entry point and the inner one draws the
 * dialog itself.
 */
package app.audio;

import app.banner2.WidgetRenderer;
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
        switch (this.internalFlag) {
            case 0: {
                // When the low two bits equal 2 and the composer is skipping, nothing this lambda
                // reads has changed, so the previous output is kept instead of emitted again.
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Each remember group caches its callback in the slot table. It is rebuilt only on
                // first composition or when host is a different instance, so recompositions keep
                // passing the same object to renderUnlockDialog.
                c.startReplaceGroup(-1927471167);
                boolean changedHost = c.changedInstance(this.host);
                Object value = c.rememberedValue();
                if (changedHost || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    value = new TaskDispatcher(this.host, 6);
                    c.updateRememberedValue(value);
                }
                Function0 onDismiss = (Function0) value;
                c.endReplaceGroup();
                c.startReplaceGroup(-1927466687);
                boolean changedHost2 = c.changedInstance(this.host);
                Object valueV2 = c.rememberedValue();
                if (changedHost2 || valueV2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // Bound reference to the host's dismiss() method, cached in its own group
                    // under the same host key.
                    valueV2 = new ActionDispatcher(0, this.host, AudioIntroFragment.class,
                            "dismiss", "dismiss()V", 0, 9);
                    c.updateRememberedValue(valueV2);
                }
                KFunction dismissAction = (KFunction) valueV2;
                c.endReplaceGroup();
                WidgetRenderer.renderUnlockDialog(onDismiss, (Function0) dismissAction,
                        androidx.compose.foundation.layout.d_2.d(ModifierCompanion.DEFAULT, 1f), c, 384);
                return Unit.INSTANCE;
            }
            default: {
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                DialogContent inner = new DialogContent(this.host, 0);
                UiUtilsKt.RenderContent((Function2) n0.c_2.e(1130774121, inner, c), c, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
