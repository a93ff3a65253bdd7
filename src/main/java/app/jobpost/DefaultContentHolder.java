package app.jobpost;

import compose.runtime.internal.ComposableLambda;

public abstract class DefaultContentHolder {
    /**
     * Shares INSTANCE, which draws the button text, as one composable lambda.
     */
    public static final ComposableLambda defaultContent = new ComposableLambda(ThemedContentLambda.INSTANCE, -635063224, false);
}
