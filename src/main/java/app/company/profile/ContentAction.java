/*
 * Holds the arguments for one UploadPrompt call and, when invoked with a Composer, forwards them
 * in the order UploadPrompt takes: flags, then defaults, composer, the two strings, the callback
 * and the boolean.
 */
package app.company.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentAction implements Function2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ContentAction(int i, int i2, String str, String str2, Function0 function0, boolean z) {
        this.enabled = z;
        this.onClick = function0;
        this.title = str;
        this.subtitle = str2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer and is otherwise ignored.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // changed is OR'd with 1 before C, and defaults goes through unchanged.
        DocumentSectionKt.UploadPrompt(f0.b_2.C(this.changed | 1), this.defaults, composer, this.title, this.subtitle, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
