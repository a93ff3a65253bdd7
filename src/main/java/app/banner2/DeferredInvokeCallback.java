/*
 * Defers a call of a one-argument callback with a fixed Campaign until this zero-argument function
 * is invoked, then returns Unit.
 */
package app.banner2;

import models.Campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvokeCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Campaign argument;

    public DeferredInvokeCallback(Function1 function1, Campaign campaign, int i) {
        this.kind = i;
        this.callback = function1;
        this.argument = campaign;
    }

    @Override
    public final Object invoke() {
        // Each kind value, including any outside 0 to 2, does the same thing: it calls callback
        // with argument once, so kind does not change the result.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
