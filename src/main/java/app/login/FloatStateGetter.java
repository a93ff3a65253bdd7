/*
 * Reads a Compose State on each call and returns its current value as a boxed Float. The stored
 * value must be a Number or the cast throws.
 */
package app.login;

import kotlin.jvm.functions.Function0;

public final 
class FloatStateGetter implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.State state;
    public FloatStateGetter(androidx.compose.runtime.State floatState, int i) {
        this.kind = i;
        this.state = floatState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so any kind value gives the same result.
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }
}
