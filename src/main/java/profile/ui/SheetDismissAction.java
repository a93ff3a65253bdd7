/*
 * Wraps a no-argument action bound to a CompanyNameBottomSheetVariant. Kind 0 records the
 * COMPANY_NAME_BS_DISMISS event for the sheet, then dismisses it. Any other kind only calls
 * getClass on the sheet, which throws NullPointerException if the sheet is null and otherwise has
 * no effect.
 */
package profile.ui;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {
    public final int kind;
    public final CompanyNameBottomSheetVariant sheet;

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                CommonUtils.trackFragmentEvent(sheet, AnalyticsEvent.COMPANY_NAME_BS_DISMISS, null);
                sheet.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                CompanyNameBottomSheetVariant sheet = this.sheet;
                sheet.getClass();
                return Unit.INSTANCE;
            }
        }
    }

    public SheetDismissAction(CompanyNameBottomSheetVariant sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }
}
