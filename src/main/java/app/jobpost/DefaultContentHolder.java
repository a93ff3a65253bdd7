package app.jobpost;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds one composable lambda built around ThemedContentLambda's default variant, which renders a
 * Button using a string resource and body typography.
 */
public abstract class DefaultContentHolder {
    public static final ComposableLambda defaultContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-635063224, false, ThemedContentLambda.INSTANCE);
}
