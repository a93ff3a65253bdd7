/*
 * Turns one integer choice into one analytics event name: invoke looks up the event for $variant,
 * logs it through CommonUtils.logEvent with the stored Context and null extra data, then calls
 * $onDone. Values 0 through 9 each have their own event, and every other value, negatives
 * included, takes the default branch. Logging happens first in each branch, so if logEvent throws,
 * the callback does not run.
 */
package app.jobs;

import app.user.prefs.AnalyticsEvent;
import android.content.Context;
import app.ui.credits.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Logs an analytics event for the selected variant, then runs the callback.
public final class FilterClickTracker implements Function0 {
    /**
     * Fixed at construction, so one instance always logs the same event.
     */
    public final int $variant;
    public final Context $context;
    public final Function0 $onDone;

    /**
     * Parameter order is context, callback, variant, which differs from the field order.
     */
    public FilterClickTracker(Context $context, Function0 $onDone, int $variant) {
        this.$variant = $variant;
        this.$context = $context;
        this.$onDone = $onDone;
    }

    @Override
    public final Object invoke() {
        // Example: variant 3 logs EOTP_VERIFY_LATER, while 10 or -1 both log
        // PROFILE_POST_JOB_CLICKED.
        switch ($variant) {
            case 0: {
                // No event parameters are sent in any branch; null is passed as the third
                // argument.
                CommonUtils.logEvent(this.$context, AnalyticsEvent.FILTER_CLEAR_CLICKED, null);
                // The callback's return value is discarded; invoke always returns Unit.
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.FILTER_CLOSE, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.ADD_NEW_DOCUMENT_CLICKED, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.EOTP_VERIFY_LATER, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.EOTP_BS_EDIT, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.EOTP_PERSONAL_EMAIL_BS_CONTN, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.EOTP_ALTR_BS_GMAIL_CLICKED, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.EXPIRING_CREDIT_POST_JOB_CLICKED, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.UNLOCK_CANCEL_CLICK, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.CREDIT_SELECTION_BACK_CLICKED, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
            // Catches every value outside 0 to 9.
            default: {
                CommonUtils.logEvent(this.$context, AnalyticsEvent.PROFILE_POST_JOB_CLICKED, null);
                this.$onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
