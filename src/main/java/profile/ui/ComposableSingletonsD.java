package profile.ui;

import compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsD {
   /**
    * Created once at class load and shared by every use.
    */
   public static final ComposableLambda composable1 = new ComposableLambda(ConfirmDialogLambdas.noteText, -1071556136, false);
   public static final ComposableLambda composable2 = new ComposableLambda(ConfirmDialogLambdas.noteTextAlternate, -1388983221, false);
}
