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

/**
 * Case 0 of DialogContent (the content it draws), kept aside, out of the build: it needs
 * renderUnlockDialog (the audio-intro unlock dialog), which no file has.
 */
final class DialogContentLibraryCases {
    public final Object invoke(Object obj, Object obj2) {
        switch (0) {
            case 0: {
                // When the low two bits are 2 and C() returns true, S() is called and nothing is
                // drawn or remembered.
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                c.startReplaceGroup(-1927471167);
                boolean changedHost = c.changedInstance(this.host);
                Object value = c.rememberedValue();
                // The dispatcher is rebuilt only when host changed or nothing is stored yet, so
                // recompositions reuse the same instance.
                if (changedHost || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    value = new TaskDispatcher(this.host, 6);
                    c.updateRememberedValue(value);
                }
                Function0 onDismiss = (Function0) value;
                c.endReplaceGroup();
                c.startReplaceGroup(-1927466687);
                boolean changedHost2 = c.changedInstance(this.host);
                Object valueV2 = c.rememberedValue();
                // Same rule as above; the stored dismiss reference stays stable while host is
                // unchanged.
                if (changedHost2 || valueV2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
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
        }
    }
}
