/*
 * Wraps OtpComposableLambda's id-0 variant, the OTP-sent info text, into one composable lambda
 * created once when the class loads.
 */
package app.auth2;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ContentLambdaHolder {
   public static final ComposableLambda contentLambda;

   static {
      OtpComposableLambda lambda = OtpComposableLambda.INSTANCE;
      contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1067797865, false, lambda);
   }
}
