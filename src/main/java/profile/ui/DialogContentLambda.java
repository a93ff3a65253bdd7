/*
 * Stores a dialog's dismiss callback, three action callbacks, title and two flags, then renders
 * them when Compose calls it with a composer. Kind 0 uses UiUtils.CompanyNameScreen, and any other
 * kind uses b_2.d.
 */
package profile.ui;

import app.common.UiUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final Function0 onDismiss;
    public final String title;
    public final boolean visible;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final boolean enabled;
    public final int kind;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both branches pass the arguments in the same order, with enabled before visible. Each
        // uses a fixed updateChangedFlags(385) rather than the incoming changed value.
        switch (kind) {
            case 0: {
                UiUtils.CompanyNameScreen(onDismiss, title, onPrimary, onSecondary, onTertiary, enabled, visible, (Composer) composer, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            default: {
                com.bumptech.glide.b_2.d(onDismiss, title, onPrimary, onSecondary, onTertiary, enabled, visible, (Composer) composer, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags value is not stored. The parameter order puts enabled before visible, matching the
     * order invoke uses.
     */
    public DialogContentLambda(Function0 onDismiss, String title, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, boolean enabled, boolean visible, int flags, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.title = title;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.enabled = enabled;
        this.visible = visible;
    }
}
