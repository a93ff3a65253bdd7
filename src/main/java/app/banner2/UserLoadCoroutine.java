/*
 * Reacts to each incoming User by launching FetchJobsCoroutine in the DashboardViewModel's
 * viewModelScope, then finishing at once. The User itself is only cast: create drops it, so the
 * fetch gets the view model alone.
 */
package app.banner2;


import com.lanletra.recruiter.base.entities.User;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardViewModel viewModel;

    public UserLoadCoroutine(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        DashboardViewModel dashboardViewModel = this.viewModel;
        // Each run starts a separate fetch without waiting, so two users arriving close together
        // start two fetches.
        app.async.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(dashboardViewModel), null, null, new FetchJobsCoroutine(dashboardViewModel, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-User argument throws ClassCastException here, before any fetch starts; null passes
        // the cast.
        User user = (User) obj;
        Continuation continuation2 = (Continuation) obj2;
        return ((UserLoadCoroutine) create(user, continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
