/*
 * Keeps two shared ComposableLambda instances built from ConfirmDialogLambdas entries; static
 * initialization creates them once, and every caller reuses them untracked.
 */
package profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsB {
   public static final ComposableLambda composable1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-608797537, false, ConfirmDialogLambdas.confirmWithIconButton);
   public static final ComposableLambda composable2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1758145171, false, ConfirmDialogLambdas.progressIndicatorExit);
}
