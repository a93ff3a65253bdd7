package app.ui.common;

import app.util2.ClosedJobsCallback;
import app.util2.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import arrays.ByteArrayUtils;

public abstract class ButtonTints {
    public static final FontFamily primaryTints;
    public static final FontFamily secondaryTints;

    static {
        // Each entry pairs a resource id with a weight.
        ClosedJobsCallback[] primary = {com.bumptech.glide.b_2.h(2131296259, FontWeight.BOLD), com.bumptech.glide.b_2.h(2131296261, FontWeight.SEMI_BOLD), com.bumptech.glide.b_2.h(2131296260, FontWeight.MEDIUM)};
        primaryTints = new FontFamily(ByteArrayUtils.toList(primary));
        // Uses the same three ids as primary in reverse order, each paired with a different
        // weight.
        ClosedJobsCallback[] secondary = {com.bumptech.glide.b_2.h(2131296260, FontWeight.W500), com.bumptech.glide.b_2.h(2131296261, FontWeight.W600), com.bumptech.glide.b_2.h(2131296259, FontWeight.W700)};
        secondaryTints = new FontFamily(ByteArrayUtils.toList(secondary));
    }
}
