/*
 * Binds a one-argument callback to a Pair and, when invoked with no arguments, calls the callback
 * with the pair's a component and returns Unit.
 */
package app.banner;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PairValueAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Pair pair;

    public PairValueAction(Function1 function1, Pair pair, int i) {
        this.kind = i;
        this.callback = function1;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        // All three branches do the same work, so kind 0, kind 1 and any other value behave alike;
        // a null callback or pair throws a NullPointerException here.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                Object value = this.pair.a;
                function1.invoke(value);
                return Unit.INSTANCE;
            case 1:
                Function1 function12 = this.callback;
                Object value2 = this.pair.a;
                function12.invoke(value2);
                return Unit.INSTANCE;
            default:
                Function1 function13 = this.callback;
                Object value3 = this.pair.a;
                function13.invoke(value3);
                return Unit.INSTANCE;
        }
    }
}
