/*
 * Composable content lambda that stores the arguments of AppUiHelpers.IconTextChip, the caller's
 * changed flags and a defaults value. On each invoke it calls the chip with the current composer.
 */
package app.applicant.feedback;

import androidx.compose.ui.text.TextStyle;

import app.jobs.ui2.AppUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSurfaceLambda implements Function2 {

    public final long $defaultHorizontalPadding;
    public final TextStyle $style;
    /**
     * Caller's changed flags; invoke ORs in 1 before converting them, so 0 becomes 1 and 6 becomes
     * 7.
     */
    public final int $$changed;
    public final Function1 $onClick;
    public final String $text;
    public final Function1 $onSecondaryClick;
    public final Integer $tint;
    /**
     * Passed last, after the composer and the flags, as IconTextChip's final argument.
     */
    public final int $default;

    public ComposeSurfaceLambda(Integer num, String str, long j, TextStyle style, Function1 function1, Function1 function12, int i, int i2) {
        this.$tint = num;
        this.$text = str;
        this.$defaultHorizontalPadding = j;
        this.$style = style;
        this.$onClick = function1;
        this.$onSecondaryClick = function12;
        this.$$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int iUpdateChangedFlags = f0.b_2.C(this.$$changed | 1);
        TextStyle style = this.$style;
        Function1 function1 = this.$onSecondaryClick;
        int i = this.$default;
        AppUiHelpers.IconTextChip(this.$tint, this.$text, this.$defaultHorizontalPadding, style, this.$onClick, function1, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
