/*
 * Adapts three composable screens to the two-argument composer call shape, with the constructor
 * choosing which one invoke runs. The six-argument constructor with a leading String sets variant
 * 5 and routes to AppUiHelpers.EmailOtpVerification. The seven-argument one taking a
 * ResendTimerViewModel first sets variant 4 and routes to JobUiUtils.OnboardingScreen. The one
 * taking an index and QuestionMetadata sets variant 2 and routes to
 * JobUiUtils.CreatePlaceholderQuestionCard. Captured arguments sit in generic Object fields whose
 * meaning depends on the variant, and each case casts them back to the types its target expects.
 */
package app.jobs;

import app.auth2.ResendTimerViewModel;
import app.jobs.ui2.AppUiHelpers;
import app.jobs.ui2.JobUiUtils;
import app.jobs2.JobTabsViewModel;
import app.screening2.QuestionMetadata;
import app.ui.compose3.ComposeUiHelpers;
import com.lanletra.recruiter.base.enums.RecruiterRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HostLambda implements Function2 {
    /**
     * Set only by the constructors, to 2, 4 or 5; invoke treats every value other than 2 and 4 as
     * variant 5.
     */
    public final int variant;
    /**
     * Holds the question index for variant 2, the defaults argument for variant 4 and the changed
     * mask for variant 5. Variant 2 passes it as the card index, and only variant 5 feeds it to
     * f0.b_2.C, after ORing in 1.
     */
    public final int intArg;
    public final Object target;
    public final Object onAction;
    public final Object label;
    public final Object content;
    public final Object onDismiss;

    public HostLambda(ResendTimerViewModel viewModel, Function0 onDismiss, Function1 label, Function0 onAction, Function1 content, int changed, int defaults) {
        this.variant = 4;
        this.target = viewModel;
        this.onDismiss = onDismiss;
        this.label = label;
        this.onAction = onAction;
        this.content = content;
        this.intArg = defaults;
    }

    public HostLambda(String label, ResendTimerViewModel viewModel, Function0 onDismiss, Function0 onAction, Function1 content, int changed) {
        this.variant = 5;
        this.label = label;
        this.target = viewModel;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.content = content;
        this.intArg = changed;
    }

    public HostLambda(int index, QuestionMetadata question, Function1 onAction, String label, String content, String onDismiss, int changed) {
        this.variant = 2;
        this.intArg = index;
        this.target = question;
        this.onAction = onAction;
        this.label = label;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(1);
                JobUiUtils.CreatePlaceholderQuestionCard(this.intArg, (QuestionMetadata) this.target, (Function1) this.onAction, (String) this.label, (String) this.content, (String) this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(1);
                JobUiUtils.OnboardingScreen((ResendTimerViewModel) this.target, (Function0) this.onDismiss, (Function1) this.label, (Function0) this.onAction, (Function1) this.content, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(this.intArg | 1);
                AppUiHelpers.EmailOtpVerification((String) this.label, (ResendTimerViewModel) this.target, (Function0) this.onDismiss, (Function0) this.onAction, (Function1) this.content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
