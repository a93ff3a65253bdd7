package profile.ui;

import compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsC {
   /**
    * Created once at class load and shared by every use.
    */
   public static final ComposableLambda composable1 = new ComposableLambda(ConfirmDialogLambdas.warningMessage, 1998889859, false);
}
