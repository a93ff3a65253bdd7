package app.premium;

import compose.runtime.internal.ComposableLambda;

/**
 * Built once when the class loads, so every use shares these three lambda instances.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;

    static {
        GetNowButton defaultContent = GetNowButton.CONTENT_DEFAULT;
        lambda1 = new ComposableLambda(defaultContent, -1017941664, false);
        SkippableContent skippableContent = SkippableContent.INSTANCE;
        lambda2 = new ComposableLambda(skippableContent, -198214305, false);
        GetNowButton secondaryContent = GetNowButton.CONTENT_SECONDARY;
        lambda3 = new ComposableLambda(secondaryContent, 366016044, false);
    }
}
