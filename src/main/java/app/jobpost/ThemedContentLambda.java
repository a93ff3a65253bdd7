/*
 * Composable content provided as two shared instances. Variant 0 renders a Button from a string
 * resource, styled as the theme's body text with AppColors.textColor. Variant 1 renders nothing.
 * Both follow Compose's skip rule: when the changed mask's low two bits equal 2 and the composer
 * is skipping, the group is skipped instead of being run again.
 */
package app.jobpost;

import app.ui.common.AppColors;
import theme.AppTypography;
import material.Button;

import app.state.StringResources;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.TextStyle;

import theme.Typography;
import theme.TypographyLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    /**
     * Shared singletons, so the content holders reuse one object per variant instead of allocating
     * new ones.
     */
    public static final ThemedContentLambda INSTANCE;
    public static final ThemedContentLambda alternateInstance;

    static {
        INSTANCE = new ThemedContentLambda(0);
        alternateInstance = new ThemedContentLambda(1);
    }

    public ThemedContentLambda(int dummy) {
        this.dummy = dummy;
    }

    public final int dummy;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;

        switch (this.dummy) {
            case 0:
                composer = (Composer) p1;
                // For example, a mask of 6 has low bits 2, so the content is skipped if the
                // composer reports skipping. A mask of 1 or 3 always renders.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The body style comes from the LOCAL_TYPOGRAPHY composition local through
                    // composer.consume, and TextStyle.copy replaces its colour with
                    // AppColors.textColor.
                    Button.render(StringResources.getString(2132018216, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.copy(AppTypography.bodyStyle((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY), composer), AppColors.textColor, 0L, null, null, null, 0L, 0, 0L,
                            null, null, 16777214), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
