/*
 * Holds ten values and two masks for one d_2.c call and repeats that call, with the composer
 * handed to invoke, each time it runs. changed is forced to have bit 0 set and goes through
 * ComposerUtils.updateChangedFlags; defaultFlags is forwarded unchanged.
 */
package app.ui3;

import androidx.compose.ui.text.TextStyle;
import shapes.ButtonShape;
import graphics.IconPainter;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import colors.ColorDefaults;

public final class IconButtonLambda
implements Function2 {
    public final ButtonShape shape;
    public final Function0 onClick;
    public final float size;
    public final Modifier host;
    /**
     * Passed to d_2.c after interactionSource, as its last non-mask argument.
     */
    public final ColorDefaults params;
    public final boolean flagA;
    public final IconPainter interactionSource;
    /**
     * Despite its name, this holds the TextStyle passed fifth to the constructor. It reaches d_2.c
     * in that same fifth slot.
     */
    public final TextStyle colors;
    public final int changed;
    public final int defaultFlags;
    public final boolean enabled;
    public final String label;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The second invoke argument does not affect the call. For example, changed = 0 becomes 1
        // before updateChangedFlags.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        // Order follows the constructor: host, size, label, shape, the TextStyle, enabled,
        // onClick, flagA, interactionSource, params. The composer and the two masks come last.
        com.bumptech.glide.d_2.c(
            this.host,
            this.size,
            this.label,
            this.shape,
            this.colors,
            this.enabled,
            this.onClick,
            this.flagA,
            this.interactionSource,
            this.params,
            composer,
            n10,
            this.defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * The two booleans map to enabled then flagA. Passing them the other way round would swap
     * their positions in the d_2.c call.
     */
    public IconButtonLambda(Modifier modifier, float f10, String string2, ButtonShape buttonShape, TextStyle textStyle, boolean bl2, Function0 function0, boolean bl3, IconPainter iconPainter, ColorDefaults colorDefaults, int n10, int n11) {
        this.host = modifier;
        this.size = f10;
        this.label = string2;
        this.shape = buttonShape;
        this.colors = textStyle;
        this.enabled = bl2;
        this.onClick = function0;
        this.flagA = bl3;
        this.interactionSource = iconPainter;
        this.params = colorDefaults;
        this.changed = n10;
        this.defaultFlags = n11;
    }
}
