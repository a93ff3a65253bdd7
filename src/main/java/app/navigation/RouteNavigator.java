package app.navigation;

import app.async.CoroutineScope;
import app.core2.ResultUtils;

import com.lanletra.recruiter.base.enums.RecruiterRoute;

import coroutines.Continuation2;
import coroutines.intrinsics.CoroutineSingletons;
import coroutines.jvm.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.handlers.NavController;

/**
 * Coroutine body that navigates to a captured route once; it never suspends, so it finishes on its
 * first resume.
 */
public final class RouteNavigator extends SuspendLambda implements Function2 {
    public final RecruiterRoute $route;
    public final NavController $navigator;

    public RouteNavigator(RecruiterRoute recruiterRoute, NavController navController, Continuation2 continuation) {
        this.$route = recruiterRoute;
        this.$navigator = navController;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new RouteNavigator(this.$route, this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RouteNavigator) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure, before any navigation happens.
        ResultUtils.throwOnFailure(result);
        RecruiterRoute route = this.$route;
        // A null route leaves the back stack untouched.
        if (route != null) {
            NavController.navigate(this.$navigator, route, null, 6);
        }
        return Unit.INSTANCE;
    }
}
