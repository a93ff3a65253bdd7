package app.ui3;

import compose.runtime.internal.ComposableLambda;

public abstract class ComposableCache {
    /**
     * Built once, during class initialisation, around the shared empty lambda.
     */
    public static final ComposableLambda cachedLambda;

    static {
        EmptyContentLambda other = EmptyContentLambda.instance;
        // The key and the flag are fixed, so every read returns this same wrapper.
        cachedLambda = new ComposableLambda(other, -84556580, false);
    }
}
