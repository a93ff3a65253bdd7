/*
 * Dialog callbacks for the dashboard, with behaviour chosen by kind. Confirming opens the one-time
 * UIs activity whatever the kind. Cancelling does nothing for kind 0; for any other kind it logs a
 * buy-credits click and then opens the payment plan from the drawer.
 */
package app.dashboard3;

import app.ui.credits.CommonUtils;
import app.ui2.DialogActions;
import app.user.prefs.AnalyticsEvent;
import com.lanletra.recruiter.ui.DashboardActivity;

public final class DashboardAction implements DialogActions {
    public final DashboardActivity dashboard;
    public final int kind;

    public DashboardAction(DashboardActivity dashboardActivity, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                app.premium.DashboardAction source = app.premium.DashboardAction.HIRE_FASTER_SHEET;
                this.dashboard = dashboardActivity;
                break;
            default:
                this.dashboard = dashboardActivity;
                break;
        }
    }

    @Override
    public final void onCancel() {
        // Kind 0 ignores cancel. Kind 1, and any other value, first tracks BUY_CREDITS_CLICKED and
        // then shows the payment plan with DRAWER passed as the action.
        switch (this.kind) {
            case 0:
                break;
            default:
                CommonUtils.trackActivityEvent(this.dashboard, AnalyticsEvent.BUY_CREDITS_CLICKED, null);
                this.dashboard.showPaymentPlan(app.premium.DashboardAction.DRAWER);
                break;
        }
    }

    @Override
    public final void onConfirm() {
        // Both branches make the same call, so the kind has no effect on confirm.
        switch (this.kind) {
            case 0:
                this.dashboard.onOpenOneTimeUisActivity();
                break;
            default:
                this.dashboard.onOpenOneTimeUisActivity();
                break;
        }
    }

    private final void noop() {
    }
}
