/*
 * A Compose content function of two arguments that stores a description, a job string, a Modifier,
 * three long values and three callbacks, and on invoke forwards them in that order, with the
 * Composer, to d_2.g.
 */
package app.jobs;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final String $description;
    public final String $job;
    public final Modifier $style;
    /**
     * These three longs are passed through untouched, and their order here is the order g receives
     * them.
     */
    public final long $startDate;
    public final long $trendpoint1;
    public final long $trendpoint2;
    public final Function0 $onShare;
    public final Function0 $onUpdate;
    public final Function1 $onExtend;

    public DialogContentLambda(String $description, String $job, Modifier $style, long $startDate, long $trendpoint1, long $trendpoint2, Function0 $onShare, Function0 $onUpdate, Function1 $onExtend, int $changed) {
        this.$description = $description;
        this.$job = $job;
        this.$style = $style;
        this.$startDate = $startDate;
        this.$trendpoint1 = $trendpoint1;
        this.$trendpoint2 = $trendpoint2;
        this.$onShare = $onShare;
        this.$onUpdate = $onUpdate;
        this.$onExtend = $onExtend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The changed flags come from the fixed constant 385, so nothing stored in this object
        // affects them; the second invoke argument is ignored.
        com.bumptech.glide.d_2.g($description, $job, $style, $startDate, $trendpoint1, $trendpoint2, $onShare, $onUpdate, $onExtend, $composer, ComposerUtils.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
