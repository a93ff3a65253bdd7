/*
 * Coroutine body bound to a splash activity that sets the activity's Compose content and then
 * completes with Unit. invoke builds a fresh instance through create and runs it at once.
 * invokeSuspend has no suspension point. The content is ComposeContentLambda of kind 29, wrapped
 * as a tracked composable lambda.
 */
package app.dashboard3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.brinodor.ComposeContentLambda;
import com.lanletra.recruiter.ui.SplashActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashContentCoroutine(SplashActivity splashActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SplashContentCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashContentCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the content is set.
        ResultKt.throwOnFailure(obj);
        SplashActivity splashActivity = this.activity;
        // The null argument leaves the parent composition unset. The key passed to
        // composableLambdaInstance identifies this lambda to the Compose runtime across
        // recompositions.
        ComponentActivityKt.setContent(splashActivity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-355575659, true, new ComposeContentLambda(splashActivity, 29)));
        return Unit.INSTANCE;
    }
}
