/*
 * Adapts one of five screen-drawing functions to a two-argument callback that receives a Compose
 * Composer and an Integer. The constructor fixes the holder, the selection callback and a kind.
 * Each invoke forwards those same two objects, the cast Composer and the value of f0.b_2.C(1) to
 * the function that kind picks.
 */
package app.banner2;

import app.ui.text.CommonUtilsKt;
import app.common2.WidgetHelper;

import models.JobPostRequestHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionDispatchLambda implements Function2 {
    /**
     * Picks the target in invoke: 0, 1, 2 and 3 each name one function, and any other value,
     * negative ones included, falls to VerificationSection.
     */
    public final int kind;
    public final JobPostRequestHolder config;
    public final Function1 onSelect;

    public ActionDispatchLambda(JobPostRequestHolder jobPostRequestHolder, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.config = jobPostRequestHolder;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Unboxing throws ClassCastException for a non-Integer and NullPointerException for null,
        // before anything is drawn.
        int by = (Integer) obj2;
        switch (i) {
            case 0:
                int i2 = f0.b_2.C(1);

                WidgetRenderer.renderWidgetCard(this.config, this.onSelect, (androidx.compose.runtime.Composer) obj, i2);
                return Unit.INSTANCE;
            case 1:
                int i3 = f0.b_2.C(1);

                RichPushUtils.CreditsScreen(this.config, this.onSelect, (androidx.compose.runtime.Composer) obj, i3);
                return Unit.INSTANCE;
            case 2:
                int i4 = f0.b_2.C(1);

                JobListComponents.JobConfigScreen(this.config, this.onSelect, (androidx.compose.runtime.Composer) obj, i4);
                return Unit.INSTANCE;
            case 3:
                int i5 = f0.b_2.C(1);

                WidgetHelper.TeamWidget(this.config, this.onSelect, (androidx.compose.runtime.Composer) obj, i5);
                return Unit.INSTANCE;
            default:
                int i6 = f0.b_2.C(1);

                CommonUtilsKt.VerificationSection(this.config, this.onSelect, (androidx.compose.runtime.Composer) obj, i6);
                return Unit.INSTANCE;
        }
    }
}
