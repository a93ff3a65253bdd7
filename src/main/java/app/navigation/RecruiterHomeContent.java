/*
 * Builds the recruiter home screen as a composable lambda. Each time it is not skipped, it reads
 * the navigator's current back-stack entry as Compose state, resolves which of four route
 * singletons that entry matches, and reports the result through onRouteChanged. It then passes the
 * resolved route, the navigator and the captured callbacks and states to a Scaffold. Two
 * composable lambdas fill its second and third slots, and a NavHostContent lambda carrying sixteen
 * captured values fills the body. The shared MutableState objects are passed through, not read
 * here, so the children can observe and change them.
 */
package app.navigation;

import app.banner.DashboardContent;
import app.dashboard.DorraDexContent;
import app.ui.common.AppDimens;

import com.lanletra.recruiter.base.enums.DocumentVerificationSelection;
import com.lanletra.recruiter.base.enums.Jobs;
import com.lanletra.recruiter.base.enums.Profile;
import com.lanletra.recruiter.base.enums.RecruiterRoute;
import com.lanletra.recruiter.base.enums.UserDashboard;

import compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class RecruiterHomeContent implements Function2 {
    public final NavController $navigator;
    public final Function1 $onRouteChanged;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final Function1 $onItemClick;
    public final ArrayList $items;
    public final MutableState $listState;
    public final Function1 $onRetry;
    public final Function1 $onSubmit;
    public final Function1 $onFilter;
    public final Function1 $onSort;
    public final Function1 $onPageChange;
    public final Function1 $onAction;
    public final Function1 $onClose;
    public final Function1 $onExpand;
    public final Function2 $content;
    public final Function1 $onSelectTab;
    public final Function1 $onOpen;
    public final MutableState $tabState;
    public final RecruiterRoute $route;
    public final MutableState $drawerState;

    public RecruiterHomeContent(NavController navigator, Function1 onRouteChanged, Function0 onCancel,
            Function0 onConfirm, Function1 onItemClick, ArrayList items, MutableState listState, Function1 onRetry,
            Function1 onSubmit, Function1 onFilter, Function1 onSort, Function1 onPageChange, Function1 onAction,
            Function1 onClose, Function1 onExpand, Function2 content, Function1 onSelectTab, Function1 onOpen,
            MutableState tabState, RecruiterRoute recruiterRoute, MutableState drawerState) {
        this.$navigator = navigator;
        this.$onRouteChanged = onRouteChanged;
        this.$onCancel = onCancel;
        this.$onConfirm = onConfirm;
        this.$onItemClick = onItemClick;
        this.$items = items;
        this.$listState = listState;
        this.$onRetry = onRetry;
        this.$onSubmit = onSubmit;
        this.$onFilter = onFilter;
        this.$onSort = onSort;
        this.$onPageChange = onPageChange;
        this.$onAction = onAction;
        this.$onClose = onClose;
        this.$onExpand = onExpand;
        this.$content = content;
        this.$onSelectTab = onSelectTab;
        this.$onOpen = onOpen;
        this.$tabState = tabState;
        this.$route = recruiterRoute;
        this.$drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The low two bits of the change mask equal 2 only when nothing changed; if the composer
        // also allows skipping, the whole group is reused as it was.
        if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            NavController navigator = this.$navigator;
            // Collecting the back-stack flow as state makes this block recompose whenever
            // navigation changes the current entry; the value is null until an entry exists.
            NavBackStackEntry backStackEntry = (NavBackStackEntry) ComposerUtils
                    .collectAsState(navigator.currentBackStackEntry, null, null, composer, 48, 2).getValue();
            NavDestination destination;
            String destinationRoute;
            RecruiterRoute dashboard;
            // Map the current destination's route to the matching tab, defaulting to the dashboard
            if (backStackEntry != null && (destination = backStackEntry.destination) != null
                    && (destinationRoute = destination.route) != null) {
                dashboard = UserDashboard.INSTANCE;
                if (!destinationRoute.equals(dashboard.getClass().getName())) {
                    RecruiterRoute candidate = Jobs.INSTANCE;
                    if (!destinationRoute.equals(candidate.getClass().getName())) {
                        candidate = Profile.INSTANCE;
                        if (!destinationRoute.equals(candidate.getClass().getName())) {
                            candidate = DocumentVerificationSelection.INSTANCE;
                            // A route that matches none of the four class names leaves dashboard
                            // at UserDashboard, just like a null entry, destination or route.
                            if (destinationRoute.equals(candidate.getClass().getName())) {
                                dashboard = candidate;
                            }
                        } else {
                            dashboard = candidate;
                        }
                    } else {
                        dashboard = candidate;
                    }
                }
            } else {
                dashboard = UserDashboard.INSTANCE;
            }
            Function1 onRouteChanged = this.$onRouteChanged;
            // The callback is optional. When present, it runs on every composition pass that is
            // not skipped, not only when the route changes, so it must tolerate repeated calls
            // with the same value.
            if (onRouteChanged != null) {
                onRouteChanged.invoke(dashboard);
            }
            Function0 onCancel = this.$onCancel;
            Function0 onConfirm = this.$onConfirm;
            // Each composableLambda key is a fixed integer that lets the composer match this
            // lambda to its group across recompositions; keep the keys stable and distinct.
            ComposableLambda composableInstance2 = ComposableLambdaKt.composableLambda(composer, 981324955, true, new DorraDexContent(dashboard, onCancel, onConfirm, navigator, 4));
            ArrayList items = this.$items;
            MutableState listState = this.$listState;
            NavController navController = this.$navigator;
            Function1 onItemClick = this.$onItemClick;
            // The item list and list state go to this lambda by reference, so changes made there
            // are visible wherever the same list and state are used.
            ComposableLambda composableInstance = ComposableLambdaKt.composableLambda(composer, -1761987812, true, new DashboardContent(dashboard, navController, onItemClick, items, listState, 1));
            long backgroundColor = AppDimens.backgroundColor;
            RecruiterRoute route = this.$route;
            MutableState drawerState = this.$drawerState;
            NavController navController2 = this.$navigator;
            Function1 onItemClick2 = this.$onItemClick;
            Function1 onRetry = this.$onRetry;
            Function1 onSubmit = this.$onSubmit;
            Function1 onFilter = this.$onFilter;
            Function1 onSort = this.$onSort;
            Function1 onPageChange = this.$onPageChange;
            Function1 onAction = this.$onAction;
            Function1 onClose = this.$onClose;
            Function1 onExpand = this.$onExpand;
            Function2 content = this.$content;
            Function1 onSelectTab = this.$onSelectTab;
            Function1 onOpen = this.$onOpen;
            MutableState tabState = this.$tabState;
            // The Scaffold gets no value for its first argument and gets AppDimens.backgroundColor
            // as the colour. All the navigation callbacks, the tab and drawer states and the route
            // go into the body lambda.
            ScaffoldKt.Scaffold(null, composableInstance2, composableInstance, null, null, 0, backgroundColor, 0L, null,
                    ComposableLambdaKt.composableLambda(composer, 858671334, true, new NavHostContent(navController2, onItemClick2, onRetry, onSubmit, onFilter, onSort, onPageChange,
                    onAction, onClose, onExpand, content, onSelectTab, onOpen, tabState, route, drawerState)),
                    composer, 805306800, 441);
        }
        return Unit.INSTANCE;
    }
}
