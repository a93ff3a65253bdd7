/*
 * Builds one shared composable lambda around AnimatedVisibilityContent when the class loads, and
 * keeps it in a static field for reuse.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AppDefaults {
    public static final ComposableLambda content;

    static {
        AnimatedVisibilityContent animatedVisibilityContent = AnimatedVisibilityContent.INSTANCE;
        content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1654035592, false, animatedVisibilityContent);
    }
}
