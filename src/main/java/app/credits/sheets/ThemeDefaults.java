package app.credits.sheets;

import compose.runtime.internal.b_2;

public abstract class ThemeDefaults {
    /**
     * Built once when the class loads and shared by every caller.
     */
    public static final b_2 defaultTheme = new b_2(JobCardLambda.BUTTON, 655390944, false);
}
