/*
 * Runs as a Kotlin coroutine body that sends a NavController to a given route. create copies the
 * captured route and navigator into a new instance bound to the given continuation. invoke builds
 * such an instance and runs it straight away with Unit as its input. The body never suspends, so
 * each run completes in one step.
 */
package app.navigation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.lanletra.recruiter.base.enums.RecruiterRoute;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class RouteNavigator extends SuspendLambda implements Function2 {
    public final RecruiterRoute $route;
    public final NavController $navigator;

    public RouteNavigator(RecruiterRoute recruiterRoute, NavController navController, Continuation continuation) {
        super(2, continuation);
        this.$route = recruiterRoute;
        this.$navigator = navController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each coroutine start gets its own instance, so runs never share continuation state.
        return new RouteNavigator(this.$route, this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casting the first argument to CoroutineScope means any other argument type throws
        // ClassCastException before navigation.
        return ((RouteNavigator) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result carries a failure, it is rethrown here and no navigation happens.
        ResultKt.throwOnFailure(result);
        RecruiterRoute route = this.$route;
        // A null route makes the coroutine a no-op that still returns Unit.
        if (route != null) {
            this.$navigator.navigate(route, null, null);
        }
        return Unit.INSTANCE;
    }
}
