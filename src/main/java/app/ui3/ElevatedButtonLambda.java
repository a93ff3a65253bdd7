/*
 * Captures ten values and two masks for one c_2.a call and replays that call with the composer
 * passed to invoke. flagsChanged gets its lowest bit set and goes through
 * ComposerUtils.updateChangedFlags; flagsDefault goes on unaltered.
 */
package app.ui3;

import graphics.IconPainter;
import buttons.ButtonExtras;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ElevatedButtonLambda
implements Function2 {
    public final Modifier inner;
    public final ButtonExtras extras;
    public final Modifier host;
    /**
     * A long forwarded to c_2.a right after size, without any unpacking here.
     */
    public final long packedSize;
    /**
     * flagA and flagB reach c_2.a as adjacent booleans, flagA first.
     */
    public final boolean flagA;
    public final Function0 onClick;
    public final String label;
    public final int flagsChanged;
    public final int flagsDefault;
    public final float size;
    public final IconPainter interactionSource;
    public final boolean flagB;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The invoke int is ignored. For example, flagsChanged = 4 gives 4 | 1 = 5 before
        // updateChangedFlags.
        int n10 = ComposerUtils.updateChangedFlags(this.flagsChanged | 1);
        // Order is host, inner, label, size, packedSize, onClick, interactionSource, flagA, flagB,
        // extras, then the composer and both masks. This is the constructor's order, not the field
        // declaration order.
        com.bumptech.glide.c_2.a(
            this.host,
            this.inner,
            this.label,
            this.size,
            this.packedSize,
            this.onClick,
            this.interactionSource,
            this.flagA,
            this.flagB,
            this.extras,
            composer,
            n10,
            this.flagsDefault);
        return Unit.INSTANCE;
    }

    /**
     * The two Modifier parameters map to host then inner. Swapping them at a call site would swap
     * their roles in c_2.a.
     */
    public ElevatedButtonLambda(Modifier modifier, Modifier modifier2, String string2, float f10, long l10, Function0 function0, IconPainter iconPainter, boolean bl2, boolean bl3, ButtonExtras buttonExtras, int n10, int n11) {
        this.host = modifier;
        this.inner = modifier2;
        this.label = string2;
        this.size = f10;
        this.packedSize = l10;
        this.onClick = function0;
        this.interactionSource = iconPainter;
        this.flagA = bl2;
        this.flagB = bl3;
        this.extras = buttonExtras;
        this.flagsChanged = n10;
        this.flagsDefault = n11;
    }
}
