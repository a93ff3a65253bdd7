/*
 * A no-argument callback tied to one CreditStateBottomSheet, where kind picks the behaviour. Kind
 * 0 records confirmation, runs the registered confirm callback if there is one, then dismisses.
 * Any other kind only dismisses.
 */
package app.credits.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDismissAction implements Function0 {
    public final int kind;
    public final CreditStateBottomSheet sheet;

    public ConfirmDismissAction(CreditStateBottomSheet creditStateBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = creditStateBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CreditStateBottomSheet sheet = this.sheet;
                // The confirmed flag is set first, so it is already true when onConfirm runs and
                // when the sheet is dismissed. It is set even when no callback is registered.
                sheet.confirmed = true;
                ConfirmCallback callback = sheet.confirmCallback;
                if (callback != null) {
                    callback.onConfirm.invoke();
                }
                // Dismissal comes after the callback, so onConfirm runs before the sheet is
                // dismissed.
                sheet.dismiss();
                return Unit.INSTANCE;
            }
            default:
                this.sheet.dismiss();
                return Unit.INSTANCE;
        }
    }
}
