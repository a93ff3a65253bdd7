package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** StringResourceCalls.K / StringResourceCalls.L are stringResource(id) and stringResource(id, formatArgs) as the compiled-form code calls them. */
public final class StringResourceCalls {
    private StringResourceCalls() {
    }

    public static String K(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Modifier.border(width.dp, color, shape), as r4.t_2.m with the colour packed. */
    public static androidx.compose.ui.Modifier m(androidx.compose.ui.Modifier modifier, float width, long color,
            androidx.compose.ui.graphics.Shape shape) {
        return BorderSteps.border(modifier, width, color, shape);
    }

    public static String L(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer, 0);
    }
}
