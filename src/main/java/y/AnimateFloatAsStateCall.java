/*
 * Passes straight through to animateFloatAsState, adding a fixed visibility threshold and leaving
 * the composer and change bits untouched.
 */
package y;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * animateFloatAsState(targetValue, animationSpec, label, finishedListener) as the compiled-form
 * code calls it; visibilityThreshold keeps its default (0.01).
 */
public final class AnimateFloatAsStateCall {
    private AnimateFloatAsStateCall() {
    }

    /**
     * changed and defaults are the compiled call's bit masks, supplied by the call site.
     */
    public static State<Float> b(float targetValue, AnimationSpec<Float> animationSpec, String label,
            Function1<? super Float, Unit> finishedListener, Composer composer, int changed, int defaults) {
        // OR-ing 4 sets the third parameter's bit, visibilityThreshold, in the default mask, while
        // 0.01f is still passed in its slot.
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, finishedListener, composer, changed,
                defaults | 4);
    }
}
