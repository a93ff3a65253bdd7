/*
 * Passes the RecruiterRepository straight to DashboardViewModel, adding no state or behaviour.
 */
package app.navigation;

import app.account.ui.DashboardViewModel;

import app.company.data.RecruiterRepository;

public final class RouteViewModel extends DashboardViewModel {
    public RouteViewModel(RecruiterRepository recruiterRepository) {
        super(recruiterRepository);
    }
}
