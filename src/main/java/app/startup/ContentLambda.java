/*
 * Compose restart lambda that captures every argument of one UiHelper.HtmlText call and repeats
 * that call when invoked with a composer. The second argument is only unboxed, so a null there
 * throws NullPointerException, and its value is not used. The captured changed flags are adjusted
 * before the call, while the default flags pass through as they were.
 */
package app.startup;

import b1.SpanStyleCall;
import androidx.compose.ui.text.TextStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o6.UiHelper;

public final class ContentLambda implements Function2 {
    public final Map $closeColor;
    public final String $link;
    public final Function1 $onDismiss;
    public final Function1 $onLinkClick;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final androidx.compose.ui.text.SpanStyle $normalColor;
    public final long $openColor;
    public final long $duration;
    public final long $repeatType;
    public final long $reverseAnimation;
    public final int $loopCount;
    public final boolean $isInterruptible;
    public final int $animationDelay;
    public final Map $variant;
    public final TextStyle $size;

    /**
     * Stores each argument as given, and invoke passes them back in this same order. Reordering
     * parameters here must therefore keep matching HtmlText's order.
     */
    public ContentLambda(Modifier modifier, String link, androidx.compose.ui.text.SpanStyle normalColor, Map closeColor, long openColor, long duration, long repeatType, long reverseAnimation, int loopCount, boolean isInterruptible, int animationDelay, Map variant, Function1 onDismiss, TextStyle size, Function1 onLinkClick, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$link = link;
        this.$normalColor = normalColor;
        this.$closeColor = closeColor;
        this.$openColor = openColor;
        this.$duration = duration;
        this.$repeatType = repeatType;
        this.$reverseAnimation = reverseAnimation;
        this.$loopCount = loopCount;
        this.$isInterruptible = isInterruptible;
        this.$animationDelay = animationDelay;
        this.$variant = variant;
        this.$onDismiss = onDismiss;
        this.$size = size;
        this.$onLinkClick = onLinkClick;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map map;
        Function1 function1;
        TextStyle textStyle;
        // Throws ClassCastException if the first argument is not a Composer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on before f0.b_2.C: a changed value of 6 becomes 7, and 7 stays 7.
        int upstream = f0.b_2.C(this.$$changed | 1);
        map = this.$closeColor;
        function1 = this.$onDismiss;
        textStyle = this.$size;
        // The composer, the adjusted flags and $$default are appended after the fifteen captured
        // values, whose order matches the constructor.
        UiHelper.HtmlText(this.$modifier, this.$link, this.$normalColor, map, this.$openColor, this.$duration, this.$repeatType, this.$reverseAnimation, this.$loopCount, this.$isInterruptible, this.$animationDelay, this.$variant, function1, textStyle, this.$onLinkClick, composer, upstream, this.$$default);
        return Unit.INSTANCE;
    }
}
