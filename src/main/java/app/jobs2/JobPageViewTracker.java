package app.jobs2;

import Lh.E_2;

import android.content.Context;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs JOB_PAGE_SHOWN at most once while pageShown stays true.
 */
public final class JobPageViewTracker extends lg.i_2 implements Function2 {
    public final Context context;
    public final MutableState pageShown;

    public JobPageViewTracker(Context context, MutableState pageShown, jg.a_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.pageShown = pageShown;
    }

    @Override
    public final jg.a_2 create(Object value, jg.a_2 continuation) {
        return new JobPageViewTracker(this.context, this.pageShown, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        jg.a_2 continuation = (jg.a_2) continuationArg;
        JobPageViewTracker jobPageViewTracker = (JobPageViewTracker) create((E_2) scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned.
        jobPageViewTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kg.a_2 coroutineSingletons = kg.a_2.COROUTINE_SUSPENDED;
        fg.t_2.b(result);
        MutableState mutableState = this.pageShown;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // The flag is set before logging, so a rerun while it stays true does not log again.
            mutableState.setValue(Boolean.TRUE);
            CommonUtils.logEvent(this.context, AnalyticsEvent.JOB_PAGE_SHOWN, null, 6);
        }
        return Unit.INSTANCE;
    }
}
