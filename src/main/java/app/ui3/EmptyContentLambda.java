/*
 * Supplies a shared composable body that draws nothing. Its single instance is created when the
 * class loads and is referenced by ComposableCache.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentLambda
implements Function2 {
    /**
     * A single shared instance: the class holds no state, so one object serves every caller.
     */
    public static final EmptyContentLambda instance;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Nothing to draw; only skip the group when the composer allows it.
        if ((((Number)object2).intValue() & 3) == 2 && composer.getSkipping()) {
            // Example: a mask of 6 gives 6 & 3 = 2, so the group is skipped if getSkipping() is
            // true. A mask of 3 gives 3, and nothing is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static {
        EmptyContentLambda emptyContentLambda;
        instance = emptyContentLambda = new EmptyContentLambda();
    }

    public EmptyContentLambda() {
    }
}
