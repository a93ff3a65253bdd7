/*
 * Composable text bodies shared through two singletons: id 0 draws the OTP-sent info string, and
 * any other id draws the sheet title string. Both take a base style from AppColors.textStyle over
 * the ColorScheme read from LocalTypography and apply AppDimens.textColor. Both skip drawing when
 * Compose reports that nothing changed.
 */
package app.auth2;

import com.lanletra.recruiter.R;
import whatsAppNotifyState.TextComposable;
import whatsAppNotifyState.ColorScheme;
import whatsAppNotifyState.LocalTypography;

import androidx.compose.ui.text.TextStyle;

import app.state.StringResources;
import app.ui.common.AppColors;
import app.ui.common.AppDimens;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpComposableLambda implements Function2 {
   public static final OtpComposableLambda INSTANCE = new OtpComposableLambda(0);
   public static final OtpComposableLambda ALT_INSTANCE = new OtpComposableLambda(1);
   public final int $id;

   public OtpComposableLambda(int id) {
      this.$id = id;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedFlags) {
      if(this.$id != 0) {
         Composer composer = (Composer)composerObject;
         // The low two bits of the changed flags equal 2 when no input changed; if the composer
         // also allows skipping, the previous output is kept.
         if((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            // The text colour is merged into the style instead of being passed directly
            TextComposable.text(StringResources.stringResource(R.string.email_otp_sheet_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyle.merge(AppColors.textStyle((ColorScheme)composer.consume(LocalTypography.current), composer), AppDimens.textColor, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer, 0, 0, 65534);
         }

         return Unit.INSTANCE;
      } else {
         Composer composer = (Composer)composerObject;
         if((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            String text = StringResources.stringResource(R.string.email_otp_sent_info, composer);
            TextStyle style = AppColors.textStyle((ColorScheme)composer.consume(LocalTypography.current), composer);
            // Here the colour goes in as its own argument. The mask 65530 clears bits 0 and 2, so
            // only the text and colour are taken as given; the other branch uses 65534, which
            // clears only bit 0.
            TextComposable.text(text, null, AppDimens.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
         }

         return Unit.INSTANCE;
      }
   }
}
