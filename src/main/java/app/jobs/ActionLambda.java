/*
 * A Compose content function of two arguments that replays one ComposeUiHelpers.PriceSquareItem
 * call with values captured at construction; invoke takes the Composer from its first argument and
 * returns Unit.
 */
package app.jobs;

import app.ui.compose3.ComposeUiHelpers;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final String $label;
    public final boolean $isLiveSelected;
    public final boolean $isDraftSelected;
    public final Function1 $onPillClick;
    public final int $$dirty;
    public final String $pausedLabel;

    public ActionLambda(String $label, boolean $isLiveSelected, boolean $isDraftSelected, Function1<? super String, Unit> $onPillClick, int $$dirty, String pausedLabel, int $$changed){
        this.$label = $label;
        this.$isLiveSelected = $isLiveSelected;
        this.$isDraftSelected = $isDraftSelected;
        this.$onPillClick = $onPillClick;
        this.$pausedLabel = pausedLabel;
        this.$$dirty = $$dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws; the second argument is not
        // read.
        Composer $composer = (Composer) obj;
        String str = this.$pausedLabel;

        // The paused label goes after the dirty bits in this call, not in field order, and the
        // changed flags come from the constant 1.
        ComposeUiHelpers.PriceSquareItem($label, $isLiveSelected, $isDraftSelected, $onPillClick, $$dirty, str, $composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }


}
