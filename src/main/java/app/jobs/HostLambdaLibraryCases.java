/*
 * Stores the arguments of one of three composable calls and replays that call from invoke. Each
 * init method sets variant and places its arguments into the shared generic fields. Those fields
 * mean different things per variant, and invoke casts them back using the same per-variant
 * mapping, so an init must run before invoke. A variant with no case in invoke returns Unit
 * without calling anything.
 */
package app.jobs;

import app.db.tasks.SdkUtils;
import app.jobs.ui2.AppUiHelpers;
import app.jobs2.JobFilterCallback;
import app.jobs2.JobTabsViewModel;
import app.recruiter.RecruiterViewModel;
import app.ui.common.AppColor;
import app.ui.compose3.ComposeUiHelpers;
import com.lanletra.recruiter.base.enums.RecruiterRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variants of HostLambda that no app code builds (only variant 2, JobUiUtils'
 * CreatePlaceholderQuestionCard restart, and variant 4, its OnboardingScreen restart, are created
 * anywhere); kept aside, out of the build. They name JobFilterCallback, p0.t_2, AppColor and
 * RecruiterViewModel, which the code base does not have.
 */
public abstract class HostLambdaLibraryCases {
    /**
     * Selects the branch in invoke; only the init methods set it.
     */
    public int variant;
    /**
     * The changed bitmask passed to an init method; invoke later passes it on with bit 0 set.
     */
    public int intArg;
    /**
     * These five slots are reused across variants. For example, target holds the view model for
     * variants 0 and 3 but the icon for variant 1, and label holds a String or a RecruiterRoute.
     */
    public Object target;
    public Object onAction;
    public Object label;
    public Object content;
    public Object onDismiss;

    public void init0(JobTabsViewModel viewModel, String label, JobFilterCallback filterCallback, p0.t_2 tabState, Function0 onDismiss, int changed) {
        this.variant = 0;
        this.target = viewModel;
        this.label = label;
        this.onAction = filterCallback;
        this.content = tabState;
        this.onDismiss = onDismiss;
        this.intArg = changed;
    }

    public void init1(String label, Function0 onDismiss, androidx.compose.ui.graphics.vector.ImageVector icon, AppColor color, AppColor secondColor, int changed) {
        this.variant = 1;
        this.target = icon;
        this.label = label;
        this.onAction = color;
        this.content = secondColor;
        this.onDismiss = onDismiss;
        this.intArg = changed;
    }

    public void init3(RecruiterViewModel viewModel, RecruiterRoute route, Function0 onDismiss, Function0 onAction, Function0 content, int changed) {
        this.variant = 3;
        this.target = viewModel;
        this.label = route;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.content = content;
        this.intArg = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Casting changedArg and calling getClass throws if it is null or not an Integer;
                // its value is otherwise unused. The stored flags, with bit 0 forced on, go
                // through f0.b_2.C before the call.
                int changed = f0.b_2.C(this.intArg | 1);
                // Arguments are read back as init0 stored them: onAction carries the filter
                // callback and content carries the tab state.
                ComposeUiHelpers.FilterTabContent((JobTabsViewModel) this.target, (String) this.label, (JobFilterCallback) this.onAction, (p0.t_2) this.content, (Function0) this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(this.intArg | 1);
                // For variant 1, target is the icon, and onAction and content are the two colours,
                // as init1 stored them.
                SdkUtils.actionButton((String) this.label, (Function0) this.onDismiss, (androidx.compose.ui.graphics.vector.ImageVector) this.target, (AppColor) this.onAction, (AppColor) this.content, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(this.intArg | 1);
                // For variant 3, label holds the route, and the three function slots are passed in
                // the order init3 filled them.
                AppUiHelpers.recruiterRouteContent((RecruiterViewModel) this.target, (RecruiterRoute) this.label, (Function0) this.onDismiss, (Function0) this.onAction, (Function0) this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
