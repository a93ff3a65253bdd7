/*
 * Zero-argument callback that dismisses the held StyleValue; every kind value, including values
 * above 2, runs the same dismiss call and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final int kind;
    public final StyleValue dialog;

    public DismissAction(StyleValue styleValue, int i) {
        this.kind = i;
        this.dialog = styleValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind only selects a branch, and all branches match, so the kind 3 created by
        // HelpMenuItemLambda behaves like kind 0.
        switch (this.kind) {
            case 0:
                StyleValue styleValue = this.dialog;
                styleValue.dismiss();
                return Unit.INSTANCE;
            case 1:
                StyleValue styleValue2 = this.dialog;
                styleValue2.dismiss();
                return Unit.INSTANCE;
            case 2:
                StyleValue styleValue3 = this.dialog;
                styleValue3.dismiss();
                return Unit.INSTANCE;
            default:
                StyleValue styleValue4 = this.dialog;
                styleValue4.dismiss();
                return Unit.INSTANCE;
        }
    }
}
