/*
 * Stores ten values for one IconButton.SurfaceContent call and repeats it with the composer handed
 * to invoke. It holds no mask of its own: the mask passed on comes from a fixed constant run
 * through ComposerUtils.updateChangedFlags.
 */
package app.ui3;

import surfaces.IconButton;
import chips.ChipColors;
import chips.ChipStyle;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class SurfaceLambda
implements Function2 {
    public final boolean enabled;
    public final Function1 onClick;
    public final Modifier host;
    public final int level;
    public final ChipColors colors;
    public final Function1 onLongClick;
    public final ChipStyle shape;
    /**
     * A float forwarded right after host, ahead of the two strings.
     */
    public final float size;
    public final String title;
    public final String subtitle;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The fixed constant takes the place of a stored mask. The outcome depends neither on
        // captured values nor on the int passed to invoke.
        int n10 = ComposerUtils.updateChangedFlags(102236215);
        // Order matches the constructor: host, size, title, subtitle, enabled, level, colors,
        // shape, onClick, onLongClick, then the composer and the mask.
        IconButton.SurfaceContent(
            this.host,
            this.size,
            this.title,
            this.subtitle,
            this.enabled,
            this.level,
            this.colors,
            this.shape,
            this.onClick,
            this.onLongClick,
            composer,
            n10);
        return Unit.INSTANCE;
    }

    /**
     * Each of the ten stored values is forwarded to SurfaceContent in invoke, and in this same
     * order.
     */
    public SurfaceLambda(Modifier modifier, float f10, String string2, String string3, boolean bl2, int n10, ChipColors chipColors, ChipStyle chipStyle, Function1 function1, Function1 function12, int n11) {
        this.host = modifier;
        this.size = f10;
        this.title = string2;
        this.subtitle = string3;
        this.enabled = bl2;
        this.level = n10;
        this.colors = chipColors;
        this.shape = chipStyle;
        this.onClick = function1;
        this.onLongClick = function12;
    }
}
