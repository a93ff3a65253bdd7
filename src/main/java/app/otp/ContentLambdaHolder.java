/*
 * Holds one shared composable wrapper around ContentLambda, so each use reuses the same instance
 * instead of allocating a new one.
 */
package app.otp;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ContentLambdaHolder {
    public static final ComposableLambda CONTENT_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1992120742, false, ContentLambda.INSTANCE);
}
