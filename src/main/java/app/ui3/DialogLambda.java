/*
 * Stores four strings, an enabled flag, two callbacks and two masks for one
 * DrawerItemsContent.DialogContent call. Each invoke repeats that call with the given composer and
 * returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import drawer.DrawerItemsContent;

public final class DialogLambda
implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaultFlags;
    public final String subtitle;
    public final String tooltip;
    public final String label;
    public final Function0 onLongClick;

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The second invoke argument is dropped. The forwarded mask is the stored changed with bit
        // 0 set, for example 2 becomes 3, then passed through updateChangedFlags.
        int n10 = ComposerUtils.updateChangedFlags(this.changed | 1);
        int n11 = this.defaultFlags;
        // The strings go in constructor order (title, subtitle, label, tooltip), which is not the
        // order the fields are declared in.
        DrawerItemsContent.DialogContent(
            this.title,
            this.subtitle,
            this.label,
            this.tooltip,
            this.enabled,
            this.onClick,
            this.onLongClick,
            composer,
            n10,
            n11);
        return Unit.INSTANCE;
    }

    /**
     * Stores everything unchanged. Both Function0 values are held for DialogContent and are never
     * invoked here.
     */
    public DialogLambda(String string2, String string3, String string4, String string5, boolean bl2, Function0 function0, Function0 function02, int n10, int n11) {
        this.title = string2;
        this.subtitle = string3;
        this.label = string4;
        this.tooltip = string5;
        this.enabled = bl2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changed = n10;
        this.defaultFlags = n11;
    }
}
