/*
 * Forwards a stored composable lambda to one of three composables, chosen by kind, and ignores the
 * change flags passed in by the caller.
 */
package app.ui.common;

import androidx.compose.runtime.internal.ComposableLambda;

import screens.ScreenContent;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final ComposableLambda content;

    /**
     * The middle int parameter is not stored.
     */
    public DispatchLambda(ComposableLambda content, int unused, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer p1z = (Composer) p1;
        ((Number) p2).intValue();
        // kind selects which composable receives the content
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 both derive their flags from 49.
                int changed = ComposerUtils.updateChangedFlags(49);
                LambdaContent.showContent(content, p1z, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = ComposerUtils.updateChangedFlags(49);
                ScreenContent.showScreen(content, p1z, changed);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here. These flags are derived from 7, and the
            // content is passed to com.bumptech.glide.b_2.b.
            default: {
                int changed = ComposerUtils.updateChangedFlags(7);
                com.bumptech.glide.b_2.b(content, p1z, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
