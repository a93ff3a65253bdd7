/*
 * One untracked ComposableLambda, built at class load from JobCardLambda.BUTTON under a fixed key.
 */
package app.credits.sheets;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeDefaults {
    public static final ComposableLambda defaultTheme = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(655390944, false, JobCardLambda.BUTTON);
}
