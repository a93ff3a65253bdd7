/*
 * Holds one composable lambda built around ThemedContentLambda's alternate variant, which renders
 * nothing.
 */
package app.jobpost;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AlternateContentHolder {
    public static final ComposableLambda altContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-254968349, false, ThemedContentLambda.alternateInstance);
}
