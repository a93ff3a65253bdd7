package app.otp;

import compose.runtime.internal.ComposableLambda;

public abstract class ContentLambdaHolder {
    /**
     * One shared wrapper around ContentLambda.INSTANCE, created at class load.
     */
    public static final ComposableLambda CONTENT_LAMBDA = new ComposableLambda(ContentLambda.INSTANCE, -1992120742, false);
}
