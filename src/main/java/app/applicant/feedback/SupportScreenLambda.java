/*
 * Composable content lambda with three shared instances, selected by variant. Variant 0 passes
 * SdkUtils.buildDoneIcon with a "Done icon" description to IconCall.b. Variant 1 passes the
 * support_screen_text resource string to X1_2.b. Any other variant passes a fixed prompt string to
 * X1_2.b.
 */
package app.applicant.feedback;

import V.X1_2;
import V.IconCall;

import com.lanletra.recruiter.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.db.tasks.SdkUtils;

public final class SupportScreenLambda implements Function2 {

    /**
     * Each instance is created once and shared; FeedbackLambdas and IconLambdas wrap these
     * instances.
     */
    public static final SupportScreenLambda dialogContent = new SupportScreenLambda(1);
    public static final SupportScreenLambda doneIcon = new SupportScreenLambda(0);
    public static final SupportScreenLambda explainPrompt = new SupportScreenLambda(2);
    public final int variant;

    public SupportScreenLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch draws its content unless the composer may skip this group.
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skipping requires both that the low two bits of the flags equal 2 and that the
                // composer reports skipping. For example, flags 6 give 6 & 3 = 2, so drawing can
                // be skipped, while flags 7 give 3 and the content is always drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    IconCall.b(SdkUtils.buildDoneIcon(), "Done icon", null, 0L, composer, 48, 12);
                } else {
                    // Moves the composer past this group, so the output from the previous
                    // composition is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    X1_2.b(r4.t_2.K(R.string.support_screen_text, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The prompt is a literal string, not a resource, and this call passes 6 where
                    // the resource branch passes 0.
                    X1_2.b("Please explain your issue....", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
