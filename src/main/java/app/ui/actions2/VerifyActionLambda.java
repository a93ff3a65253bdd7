/*
 * Click handler that logs an analytics event for the given Context and then runs onDone. Index 0
 * logs DVF_LT_VERIFY_LATER and any other index logs DVF_NEED_HELP_CLICKED.
 */
package app.ui.actions2;

import android.content.Context;

import app.ui.credits.CommonUtils;
import app.user.prefs.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyActionLambda implements Function0 {
    public final Context context;
    public final int index;
    public final Function0 onDone;

    public VerifyActionLambda(Context context, Function0 onDone, int index) {
        this.index = index;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Logging happens first, so an exception from logEvent would keep onDone from
                // running; the third argument is always null.
                CommonUtils.logEvent(this.context, AnalyticsEvent.DVF_LT_VERIFY_LATER, null);
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                CommonUtils.logEvent(this.context, AnalyticsEvent.DVF_NEED_HELP_CLICKED, null);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
