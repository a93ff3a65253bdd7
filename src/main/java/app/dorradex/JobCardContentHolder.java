package app.dorradex;

import compose.runtime.internal.ComposableLambda;

public abstract class JobCardContentHolder {
    public static final ComposableLambda lambda;

    static {
        // Wraps the shared JobCardContent instance once, under a fixed key.
        lambda = new ComposableLambda(JobCardContent.instance, 2059210823, false);
    }
}
