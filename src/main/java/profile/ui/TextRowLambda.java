/*
 * Defers a two-text composable call with a start and end value until Compose supplies a composer.
 * The constructor used sets kind and the payload's type.
 */
package profile.ui;

import app.banner2.BannerComposables;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowLambda implements Function2 {
    // Holds a String for kind 0 and a Modifier for kind 1.
    public final Object payload;
    /**
     * Both long values are passed through unchanged in both branches.
     */
    public final long startMillis;
    public final String primary;
    public final String secondary;
    public final long endMillis;
    public final int kind;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Kind 0 passes the payload string third, with the two long values after it and flag 385.
        // Kind 1 passes the long values before the Modifier, with flag 24577.
        switch (kind) {
            case 0: {
                com.bumptech.glide.c_2.h(primary, secondary, (String) payload, startMillis, endMillis, (Composer) composer, ComposerUtils.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            default: {
                BannerComposables.renderBadge(primary, secondary, startMillis, endMillis, (Modifier) payload, (Composer) composer, ComposerUtils.updateChangedFlags(24577));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Chooses kind 0; the changed value is not kept.
     */
    public TextRowLambda(String primary, String secondary, String payload, long startMillis, long endMillis, int changed) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.payload = payload;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /**
     * Chooses kind 1. Its parameter order differs from the kind 0 constructor, with the long
     * values placed before the payload.
     */
    public TextRowLambda(String primary, String secondary, long startMillis, long endMillis, Modifier payload, int changed) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.payload = payload;
    }
}
