/*
 * A Compose content function of two arguments that keeps a JobData, a Modifier, eleven callbacks
 * and a $$default mask, and on invoke forwards them all, with the Composer, to e_2.c. Two of the
 * callbacks, $onMenuAction and $onStatusChange, take two arguments; the rest take one.
 */
package app.jobs;

import com.lanletra.recruiter.base.entitiesv2.JobData;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JobStateLambda implements Function2 {
    public final JobData $job;
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final Function2 $onMenuAction;
    public final Function1 $onView;
    public final Function1 $onShare;
    public final Function1 $onEdit;
    public final Function1 $onClose;
    public final Function1 $onRepost;
    public final Function1 $onBoost;
    public final Function2 $onStatusChange;
    public final Function1 $onDelete;
    public final Function1 $onDuplicate;
    /**
     * Forwarded unchanged as the last argument, after the Composer and the changed flags.
     */
    public final int $$default;

    public JobStateLambda(JobData $job, Modifier $modifier, Function1 $onClick, Function2 $onMenuAction, Function1 $onView, Function1 $onShare, Function1 $onEdit, Function1 $onClose,
            Function1 $onRepost, Function1 $onBoost, Function2 $onStatusChange, Function1 $onDelete, Function1 $onDuplicate, int $changed,
            int $$default) {
        this.$job = $job;
        this.$modifier = $modifier;
        this.$onClick = $onClick;
        this.$onMenuAction = $onMenuAction;
        this.$onView = $onView;
        this.$onShare = $onShare;
        this.$onEdit = $onEdit;
        this.$onClose = $onClose;
        this.$onRepost = $onRepost;
        this.$onBoost = $onBoost;
        this.$onStatusChange = $onStatusChange;
        this.$onDelete = $onDelete;
        this.$onDuplicate = $onDuplicate;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // Argument order must follow the field order exactly: the Function1 callbacks share one
        // raw type, so swapping two of them still compiles but wires each action to the wrong
        // handler. Changed flags come from the constant 1.
        com.bumptech.glide.e_2.c($job, $modifier, $onClick, $onMenuAction, $onView, $onShare, $onEdit, $onClose, $onRepost, $onBoost, $onStatusChange, $onDelete, $onDuplicate, $composer, ComposerUtils.updateChangedFlags(1), $$default);
        return Unit.INSTANCE;
    }
}
