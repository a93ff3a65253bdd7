/*
 * Builds, when the class loads, a single ComposableLambda around the shared EmptyContentLambda
 * instance, with a fixed key, for reuse.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableCache {
    public static final ComposableLambda cachedLambda;

    static {
        EmptyContentLambda other = EmptyContentLambda.instance;
        cachedLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-84556580, false, other);
    }
}
