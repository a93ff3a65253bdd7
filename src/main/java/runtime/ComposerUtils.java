/*
 * Static pass-throughs to the Compose runtime: two names for updateChangedFlags and three for
 * creating a MutableState, each set ending in the same call.
 */
package runtime;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Hands the compiled-Compose helpers the code calls through this name on to the Compose runtime.
 */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        // With structural equality, setting a value that equals the current one does not count as
        // a change, so its readers are not recomposed.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> createMutableState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }
}
