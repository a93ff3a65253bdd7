/*
 * Builds two font families from the same three font resources. The primary family uses the named
 * weights Bold, SemiBold and Medium. The secondary family uses W500, W600 and W700, with the order
 * of its entries reversed.
 */
package app.ui.common;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import com.lanletra.recruiter.R;
import java.util.Arrays;

public abstract class ButtonTints {
    public static final FontFamily primaryTints;
    public static final FontFamily secondaryTints;
    /** The family the app's text styles use; the same fonts as primaryTints. */
    public static final FontFamily fontFamily;

    static {
        // The entries are bold, then semi-bold, then medium. The secondary array below lists the
        // same resources in the opposite order.
        Font[] primary = {font(R.font.bold, FontWeight.Companion.getBold()), font(R.font.jo_hai_semi_bold_1, FontWeight.Companion.getSemiBold()), font(R.font.jo_hai_medium_1, FontWeight.Companion.getMedium())};
        primaryTints = FontFamilyKt.FontFamily(Arrays.asList(primary));
        Font[] secondary = {font(R.font.jo_hai_medium_1, FontWeight.Companion.getW500()), font(R.font.jo_hai_semi_bold_1, FontWeight.Companion.getW600()), font(R.font.bold, FontWeight.Companion.getW700())};
        secondaryTints = FontFamilyKt.FontFamily(Arrays.asList(secondary));
        fontFamily = primaryTints;
    }

    /**
     * Delegates to ResourceFonts.resourceFont so that each entry pairs one resource id with one
     * weight.
     */
    private static Font font(int resId, FontWeight weight) {
        return ResourceFonts.resourceFont(resId, weight);
    }
}
