/*
 * Shared composable that renders the startup update content through
 * AppUpdateManagerHolder.Content. The boxed invoke unboxes the flags and forwards them to the
 * primitive overload, which skips or renders.
 */
package app.login;

import app.tracking.AppUpdateManagerHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final 
class StartupContent implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    /**
     * A single shared instance; the class keeps no state of its own.
     */
    public static final StartupContent INSTANCE = new StartupContent();
    public StartupContent() {
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
        // A null num would throw NullPointerException on unboxing.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int i) {
        // Skip when nothing changed and the composer may skip this group.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AppUpdateManagerHolder.Content(0, composer);
        }
    }
}
