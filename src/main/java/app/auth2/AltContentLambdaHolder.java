package app.auth2;

import compose.runtime.internal.ComposableLambda;

/**
 * Holds one composable wrapper around ALT_INSTANCE, created once at class load.
 */
public abstract class AltContentLambdaHolder {
   public static final ComposableLambda altContentLambda;

   static {
      OtpComposableLambda lambda = OtpComposableLambda.ALT_INSTANCE;
      altContentLambda = new ComposableLambda(lambda, -1702199002, false);
   }
}
