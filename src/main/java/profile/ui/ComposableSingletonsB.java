package profile.ui;

import compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletonsB {
   /**
    * Created once when the class loads, so all uses share these instances.
    */
   public static final ComposableLambda composable1 = new ComposableLambda(ConfirmDialogLambdas.confirmWithIconButton, -608797537, false);
   public static final ComposableLambda composable2 = new ComposableLambda(ConfirmDialogLambdas.progressIndicatorExit, -1758145171, false);
}
