/*
 * A coroutine body that logs one analytics event with its parameter map through
 * CommonUtils.logEvent. The context, event and params are captured at construction, and create
 * copies them into a new instance for each start. Nothing inside suspends, so invokeSuspend
 * finishes in a single call and returns Unit.
 */
package app.credits.sheets;

import android.content.Context;

import java.util.HashMap;

import app.user.prefs.AnalyticsEvent;
import app.ui.credits.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProcessMessagesContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final AnalyticsEvent event;
    public final HashMap params;

    public ProcessMessagesContinuation(Context context, AnalyticsEvent analyticsEvent, HashMap hashMap, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2: the CoroutineScope receiver and the continuation.
        super(2, continuation);
        this.context = context;
        this.event = analyticsEvent;
        this.params = hashMap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AnalyticsEvent analyticsEvent = this.event;
        HashMap hashMap = this.params;
        return new ProcessMessagesContinuation(this.context, analyticsEvent, hashMap, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs it at once, resuming with Unit.
        return ((ProcessMessagesContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, the error is rethrown here before anything
        // is logged.
        kotlin.ResultKt.throwOnFailure(obj);
        CommonUtils.logEvent(this.context, this.event, this.params);
        return Unit.INSTANCE;
    }
}
