/*
 * Runs one of three actions on a CompanyRoleBottomSheet, chosen by action, and each one returns
 * Unit. Action 0 loads the "SUBMIT" mapping from the sheet's manager view model and observes it
 * for the sheet's view lifecycle through a RoleSelectionHandler built with index 1. Action 1
 * dismisses the sheet. Any other value tracks OWNER_EMPLOYEE_ROLE_SELECTED with role EMPLOYEE and
 * the sheet's source tag.
 */
package app.companyrole;

import app.user.prefs.AnalyticsEvent;

import app.brinodor.FunctionObserverAdapter;

import app.ui.credits.CommonUtils;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompanyRoleDialogAction implements Function0 {
    // Selects which of the dialog's actions this lambda runs.
    public final int action;
    public final CompanyRoleBottomSheet dialog;

    public CompanyRoleDialogAction(CompanyRoleBottomSheet companyRoleBottomSheet, int action) {
        this.action = action;
        this.dialog = companyRoleBottomSheet;
    }

    @Override
    public final Object invoke() {
        CompanyRoleBottomSheet companyRoleBottomSheet = this.dialog;
        switch (this.action) {
            case 0:
                companyRoleBottomSheet.getManagerViewModel().loadMapping("SUBMIT").observe(companyRoleBottomSheet.getViewLifecycleOwner(), new FunctionObserverAdapter(new RoleSelectionHandler(companyRoleBottomSheet, 1)));
                return Unit.INSTANCE;
            case 1:
                companyRoleBottomSheet.dismiss();
                return Unit.INSTANCE;
            // Every action other than 0 and 1, negative values included, ends up here.
            default:
                {
                    AnalyticsEvent event = AnalyticsEvent.OWNER_EMPLOYEE_ROLE_SELECTED;
                    Pair pair = new Pair<>("role", "EMPLOYEE");
                    String source = companyRoleBottomSheet.getSourceTag();
                    CommonUtils.trackEvent(companyRoleBottomSheet, event, MapsKt.hashMapOf(pair, new Pair<>("source", source)));
                    return Unit.INSTANCE;
                }
        }
    }
}
