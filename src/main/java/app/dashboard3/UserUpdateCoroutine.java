/*
 * Coroutine body that stores each non-null User it receives into the activity's selectedTabState.
 * invoke casts the argument to User, create keeps it in a fresh instance's user field, and
 * invokeSuspend reads it back, so each run sees only its own User.
 */
package app.dashboard3;

import com.lanletra.recruiter.base.entities.User;
import com.lanletra.recruiter.ui.DashboardActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * Written once by create and read once by invokeSuspend; it belongs to one run and is never
     * shared between runs.
     */
    public Object user;
    public final DashboardActivity activity;

    public UserUpdateCoroutine(DashboardActivity dashboardActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = dashboardActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        User user = (User) this.user;
        // A null User leaves selectedTabState as it was rather than clearing it.
        if (user == null) {
            return Unit.INSTANCE;
        }
        this.activity.selectedTabState = user;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj1 = obj;
        UserUpdateCoroutine coroutine = new UserUpdateCoroutine(this.activity, continuation);
        coroutine.user = obj1;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        User user = (User) obj;
        Continuation continuation2 = (Continuation) obj2;
        return ((UserUpdateCoroutine) create(user, continuation2)).invokeSuspend(Unit.INSTANCE);
    }
}
