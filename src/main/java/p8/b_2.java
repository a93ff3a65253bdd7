package p8;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonRemoveKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** b_2.K is painterResource(id) as the compiled-form code calls it; b_2.A is the "de-activate account" icon. */
public final class b_2 {
    private b_2() {
    }

    public static Painter K(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static ImageVector A() {
        return PersonRemoveKt.getPersonRemove(Icons.Filled.INSTANCE);
    }
}
