/*
 * Composable wrapper that captures a job post, one of its fields, a title, a subtitle, two lists,
 * two Boolean flags and two callbacks. When invoked it passes them all to b_2.f together with the
 * composer, in constructor order.
 */
package app.jobpost;

import com.lanletra.recruiter.base.entities.JobPost;
import com.lanletra.recruiter.base.entitiesv2.JobPostField;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JobPostLambda implements Function2 {
    public final JobPost jobPost;
    public final String title;
    public final Function1 onSelect;
    public final String subtitle;
    /**
     * This value is a changed-flags mask, not a mode selector. invoke ORs in 1 before
     * updateChangedFlags, so a stored 6 becomes 7.
     */
    public final int flags;
    public final List tags;
    public final List options;
    public final Boolean showLabel;
    public final Function1 onEdit;
    public final JobPostField field;
    public final Boolean enabled;

    /**
     * function1 is stored as onEdit. b_2.f receives onEdit before onSelect, in the same order as
     * the constructor parameters.
     */
    public JobPostLambda(String title, String subtitle, List tags, JobPost jobPost, JobPostField field, Function1 function1, Function1 onSelect, Boolean enabled, List options, Boolean showLabel, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.tags = tags;
        this.jobPost = jobPost;
        this.field = field;
        this.onEdit = function1;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.options = options;
        this.showLabel = showLabel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        com.bumptech.glide.b_2.f(this.title, this.subtitle, this.tags, this.jobPost, this.field, this.onEdit, this.onSelect, this.enabled, this.options, this.showLabel, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
