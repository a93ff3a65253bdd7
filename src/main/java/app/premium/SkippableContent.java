/*
 * Shared empty composable body. It skips its group when the low two flag bits equal 2 and the
 * composer allows skipping; otherwise it draws nothing.
 */
package app.premium;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SkippableContent implements Function2 {
    public static final SkippableContent INSTANCE = new SkippableContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
