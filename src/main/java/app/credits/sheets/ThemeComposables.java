package app.credits.sheets;

import compose.runtime.internal.b_2;

public abstract class ThemeComposables {
    /**
     * Both holders are built once at class load and shared.
     */
    public static final b_2 contentLambda = new b_2(ComposableContentLambda.instance, -655162008, false);
    public static final b_2 secondaryContent = new b_2(JobCardLambda.CARD, 1777728502, false);
}
