/*
 * A composable restart function that re-calls StringResources.Spacing with the values captured at
 * construction. Before the call, it sets the lowest bit of the stored position flags and passes
 * them through updateChangedFlags.
 */
package app.ui.layout2;

import app.state.StringResources;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingAction implements Function2 {
    public final long durationMillis;
    public final int position;
    public final int defaults;
    public final boolean enabled;

    @Override
    public Object invoke(Object left, Object right) {
        Composer composer = (Composer) left;
        ((Integer) right).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.position | 1);
        boolean animated = this.enabled;
        int placement = this.defaults;
        // The argument order differs from the constructor's: defaults goes last, after the
        // composer and the changed flags.
        StringResources.Spacing(durationMillis, animated, composer, changed, placement);
        return Unit.INSTANCE;
    }

    public SpacingAction(int position, int defaults, long durationMillis, boolean enabled) {
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.position = position;
        this.defaults = defaults;
    }
}
