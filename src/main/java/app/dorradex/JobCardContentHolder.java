/*
 * Exposes one shared composable lambda that wraps JobCardContent.instance under a fixed key,
 * created once when the class initialises.
 */
package app.dorradex;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class JobCardContentHolder {
    public static final ComposableLambda lambda;

    static {
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2059210823, false, JobCardContent.instance);
    }
}
