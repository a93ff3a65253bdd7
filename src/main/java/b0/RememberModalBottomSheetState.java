package b0;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composer;

/**
 * rememberModalBottomSheetState(Hidden, skipHalfExpanded = skipHalfExpanded) as the compiled-form
 * code calls it: (changed, default mask, composer, skipHalfExpanded); the animation spec and the
 * confirmValueChange check always keep their defaults.
 */
public final class RememberModalBottomSheetState {
    private RememberModalBottomSheetState() {
    }

    public static ModalBottomSheetState f(int changed, int defaults, Composer composer, boolean skipHalfExpanded) {
        return ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, skipHalfExpanded,
                composer, changed, defaults | 6);
    }
}
