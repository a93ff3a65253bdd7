/*
 * A Function1 whose result does not depend on its index: every case returns converter.Y(200) on
 * the same Density. The argument is only unboxed, so null throws NullPointerException and a
 * non-Integer throws ClassCastException, and its value is never used.
 */
package app.solrobex;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final int index;
    public final androidx.compose.ui.unit.Density converter;

    public IndexedLambda(androidx.compose.ui.unit.Density converter, int index) {
        this.index = index;
        this.converter = converter;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        ((Integer) obj).intValue();
        switch (index) {
            case 0:
                return converter.Y(200);
            case 1:
                return converter.Y(200);
            case 2:
                return converter.Y(200);
            case 3:
                return converter.Y(200);
            default:
                return converter.Y(200);
        }
    }
}
