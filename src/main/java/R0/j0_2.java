package R0;

import androidx.compose.ui.platform.ViewCompositionStrategy;

/** The ViewCompositionStrategy values the code passes to ComposeView.setViewCompositionStrategy. */
public final class j0_2 {
    public static final ViewCompositionStrategy e = ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.INSTANCE;
    public static final ViewCompositionStrategy f = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

    private j0_2() {
    }
}
