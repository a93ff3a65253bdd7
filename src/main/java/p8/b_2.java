package p8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** b_2.K is painterResource(id) as the compiled-form code calls it. */
public final class b_2 {
    private b_2() {
    }

    public static Painter K(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
