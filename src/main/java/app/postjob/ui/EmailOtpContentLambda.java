/*
 * Supplies composable content for the email OTP verification screen as a Function2 that takes a
 * Compose composer and a change mask. Variant 0 reads the fragment's email view model and caches
 * the screen's callbacks in the composer's remembered slots. It then passes the view model and
 * those callbacks to JobUiUtils.OnboardingScreen. Any other variant calls AppTheme with a value
 * built by n0.c_2.e from a fresh variant-0 instance bound to the same fragment. Both variants keep
 * the previous output when nothing changed and the composer may skip.
 */
package app.postjob.ui;

import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment;

import app.auth2.ResendTimerViewModel;
import app.jobs.ui2.JobUiUtils;
import app.login.LoginUiCallbacks;
import app.ui.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailOtpContentLambda implements Function2 {
    // 0 renders the OTP screen itself, any other value wraps that screen in the app theme
    public final int variant;
    /**
     * Fragment that supplies the email view model; every callback built in variant 0 is
     * constructed around it.
     */
    public final EmailOTPVerificationFragment fragment;

    public EmailOtpContentLambda(EmailOTPVerificationFragment emailOTPVerificationFragment, int variant) {
        this.variant = variant;
        this.fragment = emailOTPVerificationFragment;
    }

    /**
     * Unboxes the change mask, dispatches on variant and returns Unit.INSTANCE from both branches,
     * as the Kotlin Function2 contract expects.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer tabFragments = (androidx.compose.runtime.Composer) composer;
                // When the low two bits of the change mask are 2 and the composer reports it may
                // skip, skipToGroupEnd keeps the previous output and no theme or screen code runs.
                if ((((Number) changed).intValue() & 3) == 2 && tabFragments.getSkipping()) {
                    tabFragments.skipToGroupEnd();
                } else {
                    // A new variant-0 instance carrying the same fragment is created on every
                    // themed composition that is not skipped.
                    AppThemeKt.AppTheme(n0.c_2.e(1975815744, new EmailOtpContentLambda(this.fragment, 0), tabFragments), tabFragments, 48);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs only when the call cannot be skipped. It reads the fragment's view model, then fills
     * each callback slot inside its own replace group. Each group has its own key, so every
     * callback keeps a separate remembered slot across recompositions.
     */
    public final void invoke(androidx.compose.runtime.Composer tabFragments2, int i) {
        if ((i & 3) != 2 || !tabFragments2.getSkipping()) {
            ResendTimerViewModel emailViewModel = this.fragment.getEmailViewModel();
            tabFragments2.startReplaceGroup(1758275260);
            boolean changedInstance = tabFragments2.changedInstance(this.fragment);
            EmailOTPVerificationFragment emailOTPVerificationFragment = this.fragment;
            Object remembered = tabFragments2.rememberedValue();
            // The object from M() is reused unless i() reports a different fragment or it equals
            // androidx.compose.runtime.Composer.Companion.getEmpty(). A new one is handed to j0().
            if (changedInstance || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new FragmentActionListener(emailOTPVerificationFragment, 4);
                tabFragments2.updateRememberedValue(remembered);
            }
            Function0 function0 = (Function0) remembered;
            Object remembered2 = f0.Z.j(tabFragments2, false, 1758278137);
            // This callback holds no fragment, so only the androidx.compose.runtime.Composer.Companion.getEmpty() check decides whether it is
            // rebuilt.
            if (remembered2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered2 = new LoginUiCallbacks(8);
                tabFragments2.updateRememberedValue(remembered2);
            }
            tabFragments2.endReplaceGroup();
            Function1 function1 = (Function1) remembered2;
            tabFragments2.startReplaceGroup(1758278838);
            // Same caching step as the first callback: the listener is rebuilt only for a
            // different fragment instance or an empty slot.
            boolean changedInstance2 = tabFragments2.changedInstance(this.fragment);
            EmailOTPVerificationFragment emailOTPVerificationFragment2 = this.fragment;
            Object remembered3 = tabFragments2.rememberedValue();
            if (changedInstance2 || remembered3 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered3 = new FragmentActionListener(emailOTPVerificationFragment2, 5);
                tabFragments2.updateRememberedValue(remembered3);
            }
            tabFragments2.endReplaceGroup();
            Function0 function02 = (Function0) remembered3;
            tabFragments2.startReplaceGroup(1758281086);
            boolean changedInstance3 = tabFragments2.changedInstance(this.fragment);
            EmailOTPVerificationFragment emailOTPVerificationFragment3 = this.fragment;
            Object remembered4 = tabFragments2.rememberedValue();
            if (changedInstance3 || remembered4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // CompanyCheckCallback is later cast to Function1, so it fills the one-argument
                // slot that follows the two no-argument callbacks.
                remembered4 = new CompanyCheckCallback(emailOTPVerificationFragment3, 1);
                tabFragments2.updateRememberedValue(remembered4);
            }
            tabFragments2.endReplaceGroup();
            // Callbacks are passed by position: two Function0 values and two Function1 values.
            // Swapping cached values would compile but wire them to different screen actions.
            JobUiUtils.OnboardingScreen(emailViewModel, function0, function1, function02, (Function1) remembered4, tabFragments2, 384);
            return;
        }
        // Reached only when the mask says nothing changed and the composer is skipping.
        tabFragments2.skipToGroupEnd();
    }
}
