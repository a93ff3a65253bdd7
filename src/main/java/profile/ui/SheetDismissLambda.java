/*
 * Binds a CompanyNameBottomSheet to a no-argument action chosen by kind and returns Unit after
 * either path.
 */
package profile.ui;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissLambda implements Function0 {
    public final int kind;
    public final CompanyNameBottomSheet sheet;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 records the dismiss event for the sheet first, then dismisses it.
                CommonUtils.trackFragmentEvent(sheet, AnalyticsEvent.COMPANY_NAME_BS_DISMISS, null);
                sheet.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind reads onConfirm at call time, so a callback set after
                // construction is the one used; a null onConfirm is skipped without error.
                Function0 callback = sheet.onConfirm;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SheetDismissLambda(CompanyNameBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
