/*
 * Builds two static ComposableLambda wrappers, for noteText and noteTextAlternate from
 * ConfirmDialogLambdas, once per class load, untracked and under fixed keys.
 */
package profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsD {
   public static final ComposableLambda composable1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1071556136, false, ConfirmDialogLambdas.noteText);
   public static final ComposableLambda composable2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1388983221, false, ConfirmDialogLambdas.noteTextAlternate);
}
