/*
 * Zero-argument function that returns Unit. Two shared instances exist, with kind 0 and kind 1.
 */
package app.dorradex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    public final int kind;
    public static final UnitLambda unitReturner = new UnitLambda(0);
    public static final UnitLambda unitReturnerAlt = new UnitLambda(1);

    public UnitLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Both branches return Unit.INSTANCE, so kind never changes the result.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
