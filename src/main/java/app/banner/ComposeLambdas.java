package app.banner;

import compose.runtime.internal.b_2;

public abstract class ComposeLambdas {
    public static final b_2 composableLambda;

    static {
        ContentLambda contentLambda = ContentLambda.instance;
        // Built once when the class loads and shared by every caller.
        composableLambda = new b_2(contentLambda, 1126337213, false);
    }
}
