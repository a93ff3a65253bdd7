/*
 * Builds, once at class initialisation, a single shared ComposableLambda that wraps
 * ContentLambda.instance, created untracked with the fixed key 1126337213.
 */
package app.banner;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposeLambdas {
    public static final ComposableLambda composableLambda;

    static {
        ContentLambda contentLambda = ContentLambda.instance;
        composableLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1126337213, false, contentLambda);
    }
}
