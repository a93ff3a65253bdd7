/*
 * Composable content function that shows one text label. It reads a string resource and the
 * typography from a composition local, derives a text style from them, and draws the text in a
 * fixed color.
 */
package app.otp;

import whatsAppNotifyState.ColorScheme;
import whatsAppNotifyState.LocalTypography;
import whatsAppNotifyState.TextComposable;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import app.ui.common.AppColors;
import app.ui.common.AppDimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.state.StringResources;

public final class ContentLambda implements Function2 {

    public static final ContentLambda INSTANCE = new ContentLambda();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // When the low two bits of the changed mask equal 2 and the composer is skipping, the
        // inputs are known unchanged, so the whole group is skipped and nothing is emitted.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources.stringResource(2132017454, composer);
            TextStyle style = AppDimens.textStyle((ColorScheme) composer.consume(LocalTypography.LOCAL), composer);
            // Only the text, the color and the style are passed explicitly; the trailing mask
            // tells Text to use its own defaults for the remaining parameters.
            TextComposable.Text(text, null, AppColors.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        }
        return Unit.INSTANCE;
    }
}
