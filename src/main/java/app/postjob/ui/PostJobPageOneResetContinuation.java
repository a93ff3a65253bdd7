/*
 * Coroutine body bound to a PostJobPageOne that runs PostJobPageOne.updateUiState once and returns
 * Unit without suspending. Each invoke builds a new instance through create, which drops the value
 * argument and keeps only the page. Repeated launches therefore share nothing but the page itself,
 * and the scope argument is cast but never used.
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

public final class PostJobPageOneResetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostJobPageOne page;

    public PostJobPageOneResetContinuation(PostJobPageOne postJobPageOne, Continuation completion) {
        super(2, completion);
        this.page = postJobPageOne;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PostJobPageOneResetContinuation continuation = new PostJobPageOneResetContinuation(this.page, completion);
        return continuation;
    }

    public final Object invoke(Object scope, Object completion) {
        return ((PostJobPageOneResetContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed result propagates from here, so updateUiState runs only on
        // success.
        ResultKt.throwOnFailure(result);
        PostJobPageOne.updateUiState(this.page);
        return Unit.INSTANCE;
    }
}
