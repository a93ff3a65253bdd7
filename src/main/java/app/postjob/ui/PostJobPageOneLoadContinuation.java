/*
 * Coroutine body that, when launched with a CoroutineScope, calls PostJobPageOne.updateUiState
 * once on the held page and finishes without suspending. create ignores its value argument and
 * returns a fresh instance bound to the same page. invoke casts its first argument to
 * CoroutineScope, so a receiver of any other type fails before the update runs.
 */
package app.postjob.ui;

import com.lanletra.recruiter.ui.postjob.PostJobPageOne;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostJobPageOneLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostJobPageOne page;

    public PostJobPageOneLoadContinuation(PostJobPageOne postJobPageOne, Continuation completion) {
        super(2, completion);
        this.page = postJobPageOne;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PostJobPageOneLoadContinuation continuation = new PostJobPageOneLoadContinuation(this.page, completion);
        return continuation;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((PostJobPageOneLoadContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, and the UI-state update is then never
        // reached.
        ResultKt.throwOnFailure(result);
        PostJobPageOne.updateUiState(this.page);
        return Unit.INSTANCE;
    }
}
