/*
 * Zero-argument action that calls its Function1 with the string captured at construction. Both
 * flags branches do the same, so the result is the same for any flags value.
 */
package app.jobpost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackThunk implements Function0 {
    public final int flags;
    public final Function1 callback;
    public final String value;

    public StringCallbackThunk(Function1 callback, String value, int flags) {
        this.flags = flags;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (flags) {
            case 0:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return Unit.INSTANCE;
        }
    }
}
