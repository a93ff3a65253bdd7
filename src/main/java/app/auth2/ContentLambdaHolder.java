package app.auth2;

import compose.runtime.internal.ComposableLambda;

/**
 * Holds one composable wrapper around INSTANCE, created once at class load.
 */
public abstract class ContentLambdaHolder {
   public static final ComposableLambda contentLambda;

   static {
      OtpComposableLambda lambda = OtpComposableLambda.INSTANCE;
      contentLambda = new ComposableLambda(lambda, 1067797865, false);
   }
}
