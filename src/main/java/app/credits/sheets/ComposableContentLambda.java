/*
 * A shared Compose content lambda that takes a Composer and an int flags value. It either skips
 * its group or hands off to another composable, and returns Unit either way.
 */
package app.credits.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public static final ComposableContentLambda instance = new ComposableContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The group is skipped only when the low two bits of the flags equal 2 and the composer
        // allows skipping. For example, 6 & 3 = 2 skips, while 7 & 3 = 3 always runs the delegate.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            android.support.v4.media.session.b_2.t(0, composer);
        }
        return Unit.INSTANCE;
    }
}
