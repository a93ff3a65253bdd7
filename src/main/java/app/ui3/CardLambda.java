/*
 * Keeps ten values for one AppUtils.HtmlText call, plus two int masks. On each invoke it repeats
 * that call with the supplied composer. The changed mask has its lowest bit set and goes through
 * ComposerUtils.updateChangedFlags. The defaultFlags mask is passed on exactly as stored.
 */
package app.ui3;

import text.SpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util5.AppUtils;
import androidx.compose.ui.Modifier;

public final class CardLambda
implements Function2 {
    public final String label;
    public final Modifier host;
    public final TextStyle shape;
    public final boolean enabled;
    /**
     * Passed to HtmlText in fifth position, between enabled and maxLines.
     */
    public final int rounding;
    public final int maxLines;
    public final Function1 onClick;
    /**
     * A long, passed to HtmlText after the onClick callback and before tag.
     */
    public final long elevation;
    public final int tag;
    public final SpanStyle painter;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The second invoke argument is unboxed and dropped. For example, changed = 8 gives 8 | 1
        // = 9 before updateChangedFlags, whatever int the caller passes.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        int n11 = this.defaultFlags;
        // Arguments follow the constructor's order exactly: the ten captured values, then the
        // composer, then the two masks.
        AppUtils.HtmlText(
            this.label,
            this.host,
            this.shape,
            this.enabled,
            this.rounding,
            this.maxLines,
            this.onClick,
            this.elevation,
            this.tag,
            this.painter,
            composer,
            n10,
            n11);
        return Unit.INSTANCE;
    }

    /**
     * The last two ints become changed and defaultFlags, in that order. Swapping them at a call
     * site would feed the wrong mask to HtmlText.
     */
    public CardLambda(String string2, Modifier modifier, TextStyle textStyle, boolean bl2, int n10, int n11, Function1 function1, long l10, int n12, SpanStyle spanStyle, int n13, int n14) {
        this.label = string2;
        this.host = modifier;
        this.shape = textStyle;
        this.enabled = bl2;
        this.rounding = n10;
        this.maxLines = n11;
        this.onClick = function1;
        this.elevation = l10;
        this.tag = n12;
        this.painter = spanStyle;
        this.changed = n13;
        this.defaultFlags = n14;
    }
}
