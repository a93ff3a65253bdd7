/*
 * Logs JOB_PAGE_SHOWN at most once per pageShown state: on each run it checks the state and, if it
 * is false, sets it to true and then logs. Because the state is set first, a later run sees true
 * and skips logging, even if the earlier logging call threw.
 */
package app.jobs2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobPageViewTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState pageShown;

    public JobPageViewTracker(Context context, MutableState pageShown, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.pageShown = pageShown;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance that shares the same context and state object.
        return new JobPageViewTracker(this.context, this.pageShown, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        JobPageViewTracker jobPageViewTracker = (JobPageViewTracker) create((CoroutineScope) scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The result is dropped because the body has no suspension point.
        jobPageViewTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MutableState mutableState = this.pageShown;
        // A null value here fails on unboxing, so pageShown must hold a Boolean.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            mutableState.setValue(Boolean.TRUE);
            CommonUtils.logEvent(this.context, AnalyticsEvent.JOB_PAGE_SHOWN, null);
        }
        return Unit.INSTANCE;
    }
}
