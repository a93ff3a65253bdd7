/*
 * Stores a job, its label, an enabled flag, seven callbacks and a content slot, so that a later
 * composable call can hand all of them unchanged to DashboardScreen.render together with the
 * composer.
 */
package app.dorradex;

import com.lanletra.recruiter.base.entities.dashboard.Job;

import app.bridge.DashboardScreen;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JobScreenWrapper implements Function2 {
    public final Job job;
    public final String label;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function0 onRetry;
    public final Function2 content;

    /**
     * The trailing int parameter is accepted but not kept in any field.
     */
    public JobScreenWrapper(Job job, String label, boolean enabled, Function1 onSelect, Function1 onChange, Function0 onBack, Function0 onEdit, Function0 onDelete, Function0 onShare, Function0 onRetry, Function2 content, int unusedFlags) {
        this.job = job;
        this.label = label;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onRetry = onRetry;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer p1z = (Composer) p1;
        ((Number) p2).intValue();
        // Fresh flags are derived from the constant 1, so render always receives the same value no
        // matter what the caller passed.
        int changed = ComposerUtils.updateChangedFlags(1);
        DashboardScreen.render(job, label, enabled, onSelect, onChange, onBack, onEdit, onDelete, onShare, onRetry, content, p1z, changed);
        return Unit.INSTANCE;
    }
}
