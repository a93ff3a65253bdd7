/*
 * Compose restart lambda that captures the arguments of one UiHelper.AnnotatedLinkText call,
 * including an AnnotatedString link and two Function1 callbacks. It replays that call against the
 * composer it receives, repeating it with the same captured values each time. The integer second
 * argument is unboxed but not otherwise read.
 */
package app.startup;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import o6.UiHelper;

public final class SecondContentLambda implements Function2 {
    public final AnnotatedString $link;
    public final Function1 $onLinkClick;
    public final long $openColor;
    public final TextStyle $style;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final long $normalColor;
    public final long $duration;
    public final long $repeatType;
    public final int $loopCount;
    public final boolean $isInterruptible;
    public final int $animationDelay;
    public final Map $variant;
    public final Function1 $onDismiss;

    /**
     * Keeps each argument unchanged. invoke hands the thirteen captured values back in constructor
     * order, followed by the composer and the two flag words.
     */
    public SecondContentLambda(Modifier modifier, AnnotatedString link, long normalColor, long openColor, long duration, long repeatType, int loopCount, boolean isInterruptible, int animationDelay, Map variant, Function1 onDismiss, TextStyle style, Function1 onLinkClick, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$link = link;
        this.$normalColor = normalColor;
        this.$openColor = openColor;
        this.$duration = duration;
        this.$repeatType = repeatType;
        this.$loopCount = loopCount;
        this.$isInterruptible = isInterruptible;
        this.$animationDelay = animationDelay;
        this.$variant = variant;
        this.$onDismiss = onDismiss;
        this.$style = style;
        this.$onLinkClick = onLinkClick;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextStyle textStyle;
        Map map;
        Function1 function1;
        // Throws ClassCastException if the first argument is not a Composer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // As in ContentLambda, only $$changed goes through f0.b_2.C with its low bit set;
        // $$default is passed through unchanged.
        int upstream = f0.b_2.C(this.$$changed | 1);
        // Example: a $$changed of 4 becomes 5 before f0.b_2.C, while a $$default of 4 is passed as
        // 4.
        int defaults = this.$$default;
        textStyle = this.$style;
        map = this.$variant;
        function1 = this.$onLinkClick;
        // The map passed here is $variant and the callback before the text style is $onDismiss,
        // matching the constructor's positions.
        UiHelper.AnnotatedLinkText(this.$modifier, this.$link, this.$normalColor, this.$openColor, this.$duration, this.$repeatType, this.$loopCount, this.$isInterruptible, this.$animationDelay, map, this.$onDismiss, textStyle, function1, composer, upstream, defaults);
        return Unit.INSTANCE;
    }
}
