/*
 * Renders the leading visual of a status badge in Compose, with the body picked by the variant
 * fixed at construction. Variant 0 draws a filled shape in the badge's ColorDot color. Any other
 * variant draws the badge's IconIndicator icon, passing its label and tint. Both bodies skip their
 * work when the composer reports the call can be skipped.
 */
package app.jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class BadgeLambda implements Function2 {
    /**
     * Chooses the body in invoke: 0 expects the badge visual to be a ColorDot and any other value
     * expects an IconIndicator, so a mismatch fails with a ClassCastException at the cast.
     */
    public final int variant;
    public final ClosedJobsCallback badge;

    public BadgeLambda(ClosedJobsCallback badge, int variant) {
        this.variant = variant;
        this.badge = badge;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Skips only when the low two bits of the changed mask equal 2 and the composer
                // allows skipping.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    I.p_2.a(androidx.compose.foundation.a_2.b(jd.ClipModifier.d(androidx.compose.foundation.layout.d_2.k(Modifier.Companion, 8), P.h_2.a), ((ColorDot) this.badge.visual).color, y0.I_2.a), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ClosedJobsCallback closedJobsCallback = this.badge;
                    b0.S_2.b(r8.f_2.G(((IconIndicator) closedJobsCallback.visual).imageVector, composer, 6), closedJobsCallback.label, androidx.compose.foundation.layout.d_2.k(Modifier.Companion, 12), ((IconIndicator) closedJobsCallback.visual).tint.a, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
