/*
 * Builds the Compose content for SignInDialogFragment's screen. The inner body passes the
 * fragment's ResendTimerViewModel along with callbacks, and each callback is cached in its own
 * replaceable group keyed on the fragment. The same object is therefore reused across
 * recompositions until the fragment instance changes.
 */
package app.auth2;

import androidx.compose.runtime.Composer;

import app.common.UiUtils;
import app.ui.theme.AppThemeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Screen content. A nonzero id wraps the id-0 body in AppTheme. Id 0 draws
 * EmailVerificationScreen with four fragment actions.
 */
public final class OtpScreenContent implements Function2 {
   public final int $id;
   public final SignInDialogFragment $fragment;

   public OtpScreenContent(SignInDialogFragment fragment, int id) {
      this.$id = id;
      this.$fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      SignInDialogFragment fragment = this.$fragment;
      if(this.$id != 0) {
         Composer composer = (Composer)composerObject;
         // Skips when the low two bits of the changed flags are 2, meaning nothing changed, and
         // the composer allows skipping.
         if((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The inner content is obtained through composableLambda under key 941267868 with
            // tracking on, so repeated compositions at this spot reuse the remembered lambda.
            AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, 941267868, true, new OtpScreenContent(fragment, 0)), composer, 48);
         }

         return Unit.INSTANCE;
      } else {
         Composer composer = (Composer)composerObject;
         if((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            String tag = SignInDialogFragment.Companion.getTAG();
            ResendTimerViewModel viewModel = fragment.getSignInViewModel();
            // Each group has its own key, so the four remembered callbacks occupy separate slots;
            // the order of the groups must stay the same between compositions.
            composer.startReplaceableGroup(-1881707912);
            boolean firstChanged = composer.changed(fragment);
            Object firstValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A new ActionLambda is stored when the fragment instance changed or the slot is still
            // empty, which is the case on the first composition.
            if(firstChanged || firstValue == empty) {
               firstValue = new ActionLambda(fragment, 0);
               composer.updateRememberedValue(firstValue);
            }

            Function0 firstAction = (Function0)firstValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1881705993);
            boolean secondChanged = composer.changed(fragment);
            Object secondValue = composer.rememberedValue();
            if(secondChanged || secondValue == empty) {
               secondValue = new ActionLambda(fragment, 1);
               composer.updateRememberedValue(secondValue);
            }

            Function0 secondAction = (Function0)secondValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1881699046);
            boolean thirdChanged = composer.changed(fragment);
            Object thirdValue = composer.rememberedValue();
            if(thirdChanged || thirdValue == empty) {
               thirdValue = new ActionLambda(fragment, 2);
               composer.updateRememberedValue(thirdValue);
            }

            Function0 thirdAction = (Function0)thirdValue;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-1881704160);
            boolean fourthChanged = composer.changed(fragment);
            Object fourthValue = composer.rememberedValue();
            if(fourthChanged || fourthValue == empty) {
               fourthValue = new ActionLambda(fragment, 3);
               composer.updateRememberedValue(fourthValue);
            }

            Function0 fourthAction = (Function0)fourthValue;
            composer.endReplaceableGroup();
            // The default mask 32 sets bit 5, so the sixth argument, passed as null, takes its
            // default value.
            UiUtils.EmailVerificationScreen(viewModel, firstAction, secondAction, thirdAction, fourthAction, null, composer, 0, 32);
         }

         return Unit.INSTANCE;
      }
   }
}
