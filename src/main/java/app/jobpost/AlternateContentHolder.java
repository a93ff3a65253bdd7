package app.jobpost;

import compose.runtime.internal.ComposableLambda;

public abstract class AlternateContentHolder {
    /**
     * Shares alternateInstance, which draws nothing, as one composable lambda.
     */
    public static final ComposableLambda altContent = new ComposableLambda(ThemedContentLambda.alternateInstance, -254968349, false);
}
