/*
 * Static bridge that emits a MultiMeasureLayout node from a modifier, a content lambda and a
 * measure policy.
 */
package O0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function2;

/** MultiMeasureLayoutCall.a is the MultiMeasureLayout the inlined ConstraintLayout emits. */
@SuppressWarnings({"rawtypes", "unchecked", "deprecation"})
public final class MultiMeasureLayoutCall {
    private MultiMeasureLayoutCall() {
    }

    public static void a(Modifier modifier, Function2 content, MeasurePolicy measurePolicy, Composer composer, int changed) {
        // The trailing 0 is the default mask, so all three arguments are used exactly as passed.
        LayoutKt.MultiMeasureLayout(modifier, content, measurePolicy, composer, changed, 0);
    }
}
