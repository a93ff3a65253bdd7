package R0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** The ui platform composition locals the compiled-form code consumes: u0_2.h is LocalDensity. */
public final class u0_2 {
    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();
    /** LocalFocusManager. */
    public static final ProvidableCompositionLocal<FocusManager> p = CompositionLocalsKt.getLocalFocusManager();

    private u0_2() {
    }
}
