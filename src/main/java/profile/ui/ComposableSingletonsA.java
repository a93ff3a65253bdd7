/*
 * Creates two ComposableLambda singletons once, at class initialization, wrapping
 * ConfirmDialogLambdas entries under fixed keys with tracking off.
 */
package profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsA {
   public static final ComposableLambda composable1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-867340693, false, ConfirmDialogLambdas.confirmButton);
   public static final ComposableLambda composable2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-309878087, false, ConfirmDialogLambdas.progressIndicatorEnter);
}
