/*
 * Holds the arguments of one MiscUtils.renderActionButton call. Each time it is invoked as a
 * two-argument function, it repeats that call with the composer it is given and returns Unit.
 */
package app.ui3;

import app.di2.MiscUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public final class ActionLambda
implements Function2 {
    /**
     * Passed to renderActionButton as the click callback; it is not invoked here.
     */
    public final Function0 onClick;
    public final float size;
    public final ModifierCompanion colors;
    public final int changed;
    public final Modifier host;
    public final String label;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The int given to invoke is unboxed but plays no part. Only the stored mask, with bit 0
        // forced on, goes through ComposerUtils.updateChangedFlags. For example, a stored 6
        // becomes 6 | 1 = 7 first.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        MiscUtils.renderActionButton(
            this.host,
            this.colors,
            this.label,
            this.size,
            this.onClick,
            composer,
            n10);
        return Unit.INSTANCE;
    }

    /**
     * Values are stored as given, with no checks, so a null here reaches renderActionButton
     * unchanged.
     */
    public ActionLambda(Modifier modifier, ModifierCompanion modifierCompanion, String string2, float f10, Function0 function0, int n10) {
        this.host = modifier;
        this.colors = modifierCompanion;
        this.label = string2;
        this.size = f10;
        this.onClick = function0;
        this.changed = n10;
    }
}
