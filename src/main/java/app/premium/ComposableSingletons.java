/*
 * Holds three composable lambdas that are built once when the class loads, so callers share the
 * same instances. Each lambda wraps a fixed key and a content function, and passes false as the
 * tracked flag.
 */
package app.premium;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        GetNowButton defaultContent = GetNowButton.CONTENT_DEFAULT;
        lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1017941664, false, defaultContent);
        SkippableContent skippableContent = SkippableContent.INSTANCE;
        lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-198214305, false, skippableContent);
        GetNowButton secondaryContent = GetNowButton.CONTENT_ALT;
        lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(366016044, false, secondaryContent);
    }
}
