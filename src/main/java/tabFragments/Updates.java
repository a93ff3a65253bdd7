package tabFragments;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Updates.set is Updater.set, as the inlined Layout in the compiled-form code calls it. */
public final class Updates {
    private Updates() {
    }

    @SuppressWarnings("rawtypes")
    public static void set(Composer composer, Object value, Function2 block) {
        f0.Updaters.set(composer, value, block);
    }
}
