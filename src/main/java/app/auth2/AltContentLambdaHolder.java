/*
 * Wraps OtpComposableLambda's id-1 variant, the sheet-title text, into one composable lambda
 * created once when the class loads.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AltContentLambdaHolder {
   public static final ComposableLambda altContentLambda;

   static {
      OtpComposableLambda lambda = OtpComposableLambda.ALT_INSTANCE;
      altContentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1702199002, false, lambda);
   }
}
