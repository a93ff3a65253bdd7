/*
 * Coroutine body that, given the latest User, rebuilds the dashboard drawer state with the user's
 * name, initials, phone, company and sorted routes. create stores the emitted value in the user
 * field of a fresh instance, invoke runs that instance once, and invokeSuspend writes the result
 * into the view model's MutableStateFlow with a compare-and-set loop.
 */
package app.account.ui;

import com.lanletra.recruiter.base.entities.Company;
import com.lanletra.recruiter.base.entities.User;

import app.login.LoginUiCallbacks;
import drawer.model.DrawerDetails;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class UserProfileUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it as a possibly null User.
     */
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
        return ((UserProfileUpdater) create((User) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        User user = (User) this.user;
        // A null user leaves the drawer state unchanged.
        if (user == null) {
            return Unit.INSTANCE;
        }
        DashboardViewModel viewModel = this.viewModel;
        viewModel.getClass();
        String initials = "";
        Company company = user.getCompany();
        String companyName;
        // A missing company or company name becomes an empty string; a null full name falls back
        // to Recruiter.
        if (company == null || (companyName = company.getCompanyName()) == null) {
            companyName = "";
        }
        String fullName = user.getFullName();
        String userName = fullName == null ? "Recruiter" : fullName;
        String trimmedName = StringsKt.trim((CharSequence) userName).toString();
        // Only an empty or whitespace-only name leaves initials empty. Splitting on single spaces
        // yields empty parts for repeated spaces, which are dropped: x  y splits into x, an empty
        // part and y, keeping x and y for the mapping and joining; take then keeps at most two
        // characters.
        if (trimmedName.length() != 0) {
            Iterable nameParts = StringsKt.split(trimmedName, new String[]{" "}, false, 0);
            ArrayList nonEmptyParts = new ArrayList<>();
            for (Object part : nameParts) {
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            // Builds the initials from the non-empty name parts
            initials = StringsKt.take(CollectionsKt.joinToString(nonEmptyParts, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new LoginUiCallbacks(2)), 2);
        }
        kotlinx.coroutines.flow.MutableStateFlow uiState;
        Object value;
        DrawerDetails details;
        String phone;
        HashSet routes;
        // Retries until the state update is applied atomically
        do {
            uiState = (kotlinx.coroutines.flow.MutableStateFlow) viewModel.getUiState();
            value = uiState.getValue();
            details = (DrawerDetails) value;
            phone = "+91" + user.getPhone();
            routes = viewModel.getRoutes();
        } while (!uiState.compareAndSet(value,
                details.copy(userName, initials, phone, CollectionsKt.sortedWith(routes, new BidComparator(0)), details.isContactSaleVisible(), true, details.getCredits(), companyName, details.getCompanyLogo(), user.getImageUrl(), details.getTotalJob(), details.getShowCompanyNameBanner())));
        return Unit.INSTANCE;
    }
}
