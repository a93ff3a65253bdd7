/*
 * Stores nine values for one b_2.d call and repeats that call with the composer handed to invoke.
 * It keeps no mask of its own: the mask passed on comes from a fixed constant run through
 * ComposerUtils.updateChangedFlags.
 */
package app.ui3;

import chips.ChipColors;
import chips.ChipStyle;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda
implements Function2 {
    public final String title;
    public final boolean enabled;
    public final ChipColors colors;
    public final ChipStyle typography;
    /**
     * Handed on as the eighth argument to b_2.d, ahead of onLongClick; it is not invoked here.
     */
    public final Function1 onClick;
    public final Modifier host;
    public final int level;
    public final String subtitle;
    public final Function1 onLongClick;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The fixed constant takes the place of a stored mask. The result therefore depends
        // neither on anything captured at construction nor on the int given to invoke.
        int n10 = ComposerUtils.updateChangedFlags(391);
        // Arguments go in the constructor's order: host, the two strings, enabled, level, the chip
        // colors and style, then both callbacks.
        android.support.v4.media.session.b_2.d(
            this.host,
            this.title,
            this.subtitle,
            this.enabled,
            this.level,
            this.colors,
            this.typography,
            this.onClick,
            this.onLongClick,
            composer,
            n10);
        return Unit.INSTANCE;
    }

    /**
     * All nine stored values are forwarded to b_2.d in invoke. Their order here matches that call,
     * so adding a parameter means changing both places.
     */
    public ContentLambda(Modifier modifier, String string2, String string3, boolean bl2, int n10, ChipColors chipColors, ChipStyle chipStyle, Function1 function1, Function1 function12, int n11) {
        this.host = modifier;
        this.title = string2;
        this.subtitle = string3;
        this.enabled = bl2;
        this.level = n10;
        this.colors = chipColors;
        this.typography = chipStyle;
        this.onClick = function1;
        this.onLongClick = function12;
    }
}
