package app.account.ui;

import com.lanletra.recruiter.base.entities.Company;
import com.lanletra.recruiter.base.entities.User;

import app.login.LoginUiCallbacks;
import drawer.model.DrawerDetails;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.C_2;
import kotlin.text.E_2;

public final class UserProfileUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object user;
    public final DashboardViewModel viewModel;

    public UserProfileUpdater(DashboardViewModel dashboardViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        UserProfileUpdater updater = new UserProfileUpdater(this.viewModel, continuation);
        updater.user = value;
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UserProfileUpdater) create((User) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        User user = (User) this.user;
        // A null user leaves the drawer state unchanged.
        if (user == null) {
            return Unit.a;
        }
        DashboardViewModel viewModel = this.viewModel;
        viewModel.getClass();
        String initials = "";
        Company company = user.company;
        String companyName;
        // A missing company or company name becomes an empty string.
        if (company == null || (companyName = company.companyName) == null) {
            companyName = "";
        }
        String fullName = user.fullName;
        // A null fullName falls back to "Recruiter"; initials stay empty when the name is blank.
        String userName = fullName == null ? "Recruiter" : fullName;
        String trimmedName = C_2.Y(userName).toString();
        if (trimmedName.length() != 0) {
            Iterable nameParts = C_2.N(trimmedName, new String[]{" "}, 0, 6);
            ArrayList nonEmptyParts = new ArrayList<>();
            for (Object part : nameParts) {
                // Repeated spaces split into empty parts, which are dropped here.
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            // Builds the initials from the non-empty name parts
            initials = E_2.d0(2, gg.I_2.Q(nonEmptyParts, "", null, null, new LoginUiCallbacks(2), 30));
        }
        kotlinx.coroutines.flow.MutableStateFlow uiState;
        Object value;
        DrawerDetails details;
        String phone;
        HashSet routes;
        // Retries until the state update is applied atomically
        do {
            // State is re-read on every pass, so a retried update is rebuilt from the latest value
            // rather than overwriting a concurrent change.
            uiState = viewModel.uiState;
            value = uiState.getValue();
            details = (DrawerDetails) value;
            phone = "+91" + user.phone;
            routes = viewModel.routes;
        } while (!uiState.j(value,
                DrawerDetails.copy$default(details, userName, initials, phone, gg.I_2.j0(new BidComparator(0), routes), true, null, companyName, null, user.profileImage, 0, false, 3392)));
        return Unit.a;
    }
}
