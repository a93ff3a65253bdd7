/*
 * Captures sixteen values and three int masks for one e_2.b call and repeats that call, with the
 * composer given to invoke, each time it runs. changed has its lowest bit set before
 * ComposerUtils.updateChangedFlags. changedPrev goes through updateChangedFlags without that bit.
 * defaultFlags is forwarded untouched.
 */
package app.ui3;

import graphics.IconPainter;
import buttons.ButtonExtras;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import colors.ColorDefaults;

public final class TextFieldLambda
implements Function2 {
    /**
     * The second IconPainter from the constructor; it follows startInteraction in the e_2.b call.
     */
    public final IconPainter endInteraction;
    public final float elevation;
    public final Modifier host;
    public final Function0 onClick;
    public final TextStyle shape;
    /**
     * The third long parameter. It is forwarded after minWidth and maxWidth.
     */
    public final long padding;
    public final long minWidth;
    public final ButtonExtras params;
    /**
     * Despite its name, this holds the ColorDefaults value. It is passed right after scale.
     */
    public final ColorDefaults typography;
    public final int defaultFlags;
    public final String label;
    public final IconPainter startInteraction;
    public final int changed;
    public final float size;
    public final boolean enabled;
    public final boolean checked;
    public final float scale;
    public final long maxWidth;
    /**
     * A second mask, taken from the constructor's second-to-last int. Unlike changed, it gets no
     * bit forced on before updateChangedFlags.
     */
    public final int changedPrev;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // For example, changed = 4 and changedPrev = 4 reach updateChangedFlags as 5 and 4. The
        // int passed to invoke is unboxed and ignored.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        int n11 = ComposerUtils.updateChangedFlags(this.changedPrev);
        // Arguments follow the constructor, not the field declarations. Of the three longs,
        // minWidth, maxWidth and padding, each keeps its constructor slot. So do the three floats:
        // size, elevation and scale.
        com.bumptech.glide.e_2.b(
            this.host,
            this.startInteraction,
            this.endInteraction,
            this.label,
            this.size,
            this.minWidth,
            this.maxWidth,
            this.padding,
            this.elevation,
            this.scale,
            this.typography,
            this.enabled,
            this.onClick,
            this.shape,
            this.checked,
            this.params,
            composer,
            n10,
            n11,
            this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The three trailing ints become changed, changedPrev and defaultFlags, in that order.
     * Swapping any of them changes which mask gets bit 0 set.
     */
    public TextFieldLambda(Modifier modifier, IconPainter iconPainter, IconPainter iconPainter2, String string2, float f10, long l10, long l11, long l12, float f11, float f12, ColorDefaults colorDefaults, boolean bl2, Function0 function0, TextStyle textStyle, boolean bl3, ButtonExtras buttonExtras, int n10, int n11, int n12) {
        this.host = modifier;
        this.startInteraction = iconPainter;
        this.endInteraction = iconPainter2;
        this.label = string2;
        this.size = f10;
        this.minWidth = l10;
        this.maxWidth = l11;
        this.padding = l12;
        this.elevation = f11;
        this.scale = f12;
        this.typography = colorDefaults;
        this.enabled = bl2;
        this.onClick = function0;
        this.shape = textStyle;
        this.checked = bl3;
        this.params = buttonExtras;
        this.changed = n10;
        this.changedPrev = n11;
        this.defaultFlags = n12;
    }
}
