/*
 * Holds the arguments for one WarningBanner call and forwards them, with a Composer, when invoked.
 * The colour travels as a raw long, and defaults is passed unchanged as the last argument, after
 * the flags.
 */
package app.company.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutAction implements Function2 {
    public final String title;
    public final String message;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public LayoutAction(String str, String str2, androidx.compose.ui.graphics.vector.ImageVector icon, long j, Function0 function0, int i, int i2) {
        // Read only for its side effect; the value is not kept.
        Va.a_2 defaultValue = bb.c_2.b;
        this.title = str;
        this.message = str2;
        this.icon = icon;
        this.color = j;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer only as a check; its value is ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // changed is OR'd with 1 before C, so bit 0 is always set in what C receives; for example,
        // changed 6 becomes 7.
        int changedFlags = f0.b_2.C(this.changed | 1);
        // Read only for its side effect; the value is not passed on.
        Va.a_2 defaultValue = bb.c_2.b;
        DocumentSectionKt.WarningBanner(this.title, this.message, this.icon, this.color, this.onClick, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
