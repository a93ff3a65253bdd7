/*
 * Supplies three stateless Compose content bodies as shared singletons chosen by index: an empty
 * body, a logo image and the help content. Each body first checks the changed flags and skips its
 * group when there is nothing to redraw.
 */
package app.account.ui;

import app.tracking.AppUpdateManagerHolder;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    /**
     * These singletons are referenced by ComposableHolder and SingleComposable, so each body
     * exists as a single instance.
     */
    public static final ContentLambda emptyContent = new ContentLambda(0);
    public static final ContentLambda logoContent = new ContentLambda(1);
    public static final ContentLambda helpContent = new ContentLambda(2);
    public final int index;

    public ContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Only the low two bits of the changed flags are tested; a value of 2 together
                // with a skipping composer means the group is skipped unchanged.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The modifier is built from Modifier.Companion with the numeric arguments 12
                    // and 20 before being handed to the image call.
                    androidx.compose.ui.Modifier logoModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(Modifier.Companion,
                            12, 0.0F, 0.0F, 0.0F, 14), 0.0F, 20, 1);
                    // Draws the logo drawable with the modifier above
                    F2.d_2.d(p8.b_2.K(2131231663, composer2, 0), "Acme Hire Logo", logoModifier, null, null, 0.0F, null, composer2,
                            432, 120);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Any index other than 0 or 1 renders the help content, passing 0 as its
                    // flags.
                    AppUpdateManagerHolder.HelpContent(0, composer3);
                }
                return Unit.INSTANCE;
        }
    }
}
