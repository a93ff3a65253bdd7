package I;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer (composer first) and a window-insets padding, as the compiled-form code calls them. */
public final class c_2 {
    private c_2() {
    }

    public static void d(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Modifier.imePadding(): keeps the content (a web page's form) above the keyboard. */
    public static Modifier j(Modifier modifier) {
        return WindowInsetsPadding_androidKt.imePadding(modifier);
    }
}
