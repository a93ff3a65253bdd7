/*
 * Wraps ConfirmDialogLambdas.warningMessage once in a shared, untracked ComposableLambda under a
 * fixed key.
 */
package profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsC {
   public static final ComposableLambda composable1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1998889859, false, ConfirmDialogLambdas.warningMessage);
}
