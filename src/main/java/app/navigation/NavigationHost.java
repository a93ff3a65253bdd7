/*
 * Holds seventeen captured navigation values and replays them into one composable call each time
 * Compose invokes it as a two-argument function. The constructor only stores its arguments in
 * final fields. invoke takes the Composer from its first argument, computes a changed-flags value
 * and forwards everything to e_2.i in a fixed order. The object has no mutable state of its own,
 * so the same instance can be invoked again on each recomposition.
 */
package app.navigation;

import com.lanletra.recruiter.base.enums.RecruiterRoute;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class NavigationHost implements Function2 {
    public final NavController $navigator;
    public final Function0 $onBack;
    public final Function0 $onRefresh;
    public final Function1 $onProfileClick;
    public final Function1 $onJobClick;
    public final Function1 $onLogout;
    public final Function1 $onSearch;
    public final Function1 $onSettings;
    public final Function1 $onNotification;
    public final Function1 $onHelp;
    public final Function1 $onMenu;
    public final Function1 $onDocuments;
    public final Function2 $content;
    public final Function1 $onOpenRoute;
    public final Function1 $onDismiss;
    public final RecruiterRoute $route;
    public final Function1 $onSelect;

    public NavigationHost(NavController navigator, Function0 onBack, Function0 onRefresh, Function1 onProfileClick,
            Function1 onJobClick, Function1 onLogout, Function1 onSearch, Function1 onSettings,
            Function1 onNotification, Function1 onHelp, Function1 onMenu, Function1 onDocuments, Function2 content,
            Function1 onOpenRoute, Function1 onDismiss, RecruiterRoute recruiterRoute, Function1 onSelect,
            int flags) {
        this.$navigator = navigator;
        this.$onBack = onBack;
        this.$onRefresh = onRefresh;
        this.$onProfileClick = onProfileClick;
        this.$onJobClick = onJobClick;
        this.$onLogout = onLogout;
        this.$onSearch = onSearch;
        this.$onSettings = onSettings;
        this.$onNotification = onNotification;
        this.$onHelp = onHelp;
        this.$onMenu = onMenu;
        this.$onDocuments = onDocuments;
        this.$content = content;
        this.$onOpenRoute = onOpenRoute;
        this.$onDismiss = onDismiss;
        this.$route = recruiterRoute;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The flags come from the constant 1, not from the incoming argument, so the callee
        // receives the same value on every call.
        int changed = ComposerUtils.updateChangedFlags(1);
        // Route and onSelect are copied into locals before the call; they stay at the end of the
        // argument list, just before composer and flags.
        RecruiterRoute route = this.$route;
        Function1 onSelect = this.$onSelect;
        // The argument order must match the parameter order of e_2.i exactly, because callbacks of
        // the same type can be swapped without any compile error.
        com.bumptech.glide.e_2.i(this.$navigator,
                this.$onBack,
                this.$onRefresh,
                this.$onProfileClick,
                this.$onJobClick,
                this.$onLogout,
                this.$onSearch,
                this.$onSettings,
                this.$onNotification,
                this.$onHelp,
                this.$onMenu,
                this.$onDocuments,
                this.$content,
                this.$onOpenRoute,
                this.$onDismiss,
                route,
                onSelect,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
