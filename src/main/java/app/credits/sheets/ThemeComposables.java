/*
 * Two ComposableLambda singletons, each created once at class load. Each wraps a shared lambda
 * instance under a fixed integer key, with tracking off.
 */
package app.credits.sheets;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeComposables {
    public static final ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-655162008, false, ComposableContentLambda.instance);
    public static final ComposableLambda secondaryContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1777728502, false, JobCardLambda.CARD);
}
