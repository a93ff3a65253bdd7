/*
 * Keeps nine values and two masks for one ComposeUiHelpers.AnimatedBorderChip call and replays
 * that call with the composer supplied at invoke time. The changed mask has its lowest bit set
 * before ComposerUtils.updateChangedFlags, and defaultFlags goes on as stored.
 */
package app.ui3;

import chips.ChipColors;
import chips.ChipStyle;
import app.ui.compose3.ComposeUiHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ShapeContentLambda
implements Function2 {
    public final boolean enabled;
    /**
     * Forwarded ahead of onLongClick; neither callback is called by this class.
     */
    public final Function1 onClick;
    public final Modifier host;
    public final int level;
    public final ChipColors colors;
    public final Function1 onLongClick;
    public final String title;
    public final int changed;
    public final int defaultFlags;
    public final ChipStyle shape;
    public final String subtitle;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The invoke int is unboxed and ignored. For example, changed = 2 gives 3 before
        // updateChangedFlags.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        int n11 = this.defaultFlags;
        // Order is host, title, subtitle, enabled, level, colors, shape, then both callbacks, the
        // composer and the two masks.
        ComposeUiHelpers.AnimatedBorderChip(
            this.host,
            this.title,
            this.subtitle,
            this.enabled,
            this.level,
            this.colors,
            this.shape,
            this.onClick,
            this.onLongClick,
            composer,
            n10,
            n11);
        return Unit.INSTANCE;
    }

    /**
     * The last two ints become changed and defaultFlags. Their order matters because invoke treats
     * them differently: only changed gets bit 0 set.
     */
    public ShapeContentLambda(Modifier modifier, String string2, String string3, boolean bl2, int n10, ChipColors chipColors, ChipStyle chipStyle, Function1 function1, Function1 function12, int n11, int n12) {
        this.host = modifier;
        this.title = string2;
        this.subtitle = string3;
        this.enabled = bl2;
        this.level = n10;
        this.colors = chipColors;
        this.shape = chipStyle;
        this.onClick = function1;
        this.onLongClick = function12;
        this.changed = n11;
        this.defaultFlags = n12;
    }
}
