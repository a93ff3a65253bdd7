package profile.ui;

import compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsA {
   /**
    * Created once when the class loads, so every use shares this one instance.
    */
   public static final ComposableLambda composable1 = new ComposableLambda(ConfirmDialogLambdas.confirmButton, -867340693, false);
   public static final ComposableLambda composable2 = new ComposableLambda(ConfirmDialogLambdas.progressIndicatorEnter, -309878087, false);
}
