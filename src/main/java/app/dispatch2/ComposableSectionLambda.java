/*
 * Adapts four composable calls to the two-argument Function2 shape a composer invokes. The
 * arguments are stored at construction and forwarded on invoke. The general constructor takes the
 * kind explicitly, and the typed constructor always sets kind 3 for the payment screen. The stored
 * fields are shared by all kinds, so each branch casts them to the types its target expects.
 * Stored objects that do not match the kind fail with ClassCastException only when invoke runs.
 */
package app.dispatch2;

import app.common.UiUtils;
import app.company.profile.DocumentSectionKt;
import app.dashboard3.CheckoutKt;
import app.jobs.ui2.AppUiHelpers;
import app.ui.common.CommonState;
import com.lanletra.recruiter.base.enums.DocumentStatus;
import com.lanletra.recruiter.base.enums.PaymentFlow;
import com.lanletra.recruiter.base.enums.RecruiterRoute;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableSectionLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Object $onButtonClick;
    public final Object $onFeedbackClick;
    public final Object $status;
    public final Object $statusText;
    public final int kind;

    /**
     * Here i is stored as $changed1 and i2 as $changed, and the four objects fill the fields in
     * the order they appear.
     */
    public ComposableSectionLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        this.kind = i3;
        this.$onButtonClick = obj;
        this.$status = obj2;
        this.$statusText = obj3;
        this.$onFeedbackClick = obj4;
        this.$changed1 = i;
        this.$changed = i2;
    }

    /**
     * Sets kind to 3; the trailing int is not stored. The Long goes to $onButtonClick, the
     * PaymentFlow to $statusText, the Function1 to $onFeedbackClick and the Function0 to $status,
     * matching the casts in case 3.
     */
    public ComposableSectionLambda(int i, int i2, Long l, PaymentFlow paymentFlow, Function1 function1, Function0 function0, int i3) {
        this.kind = 3;
        this.$changed1 = i;
        this.$changed = i2;
        this.$onButtonClick = l;
        this.$statusText = paymentFlow;
        this.$onFeedbackClick = function1;
        this.$status = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer;
        int iUpdateChangedFlags;
        switch (this.kind) {
            case 0:
                // $changed1 is OR'd with 1 and passed to f0.b_2.C. That result and the unmodified
                // $changed become the last two arguments of the call.
                int iUpdateChangedFlags2 = f0.b_2.C(this.$changed1 | 1);
                Function1<? super String, Unit> function1 = (Function1) this.$onFeedbackClick;
                int i = this.$changed;
                composer = (androidx.compose.runtime.Composer) obj;
                UiUtils.GtmStatusContent((CandidateListAdapter) this.$onButtonClick, (Function0) this.$status, (Function0) this.$statusText, function1, composer, iUpdateChangedFlags2, i);
                return Unit.INSTANCE;
            case 1:
                iUpdateChangedFlags = f0.b_2.C(this.$changed1 | 1);
                composer = (androidx.compose.runtime.Composer) obj;
                DocumentSectionKt.VerificationStatusRow((String) this.$onButtonClick, (String) this.$status, (CommonState) this.$statusText, (DocumentStatus) this.$onFeedbackClick, composer, iUpdateChangedFlags, this.$changed);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = f0.b_2.C(this.$changed1 | 1);
                Function0<Unit> function0 = (Function0) this.$onFeedbackClick;
                int i2 = this.$changed;
                composer = (androidx.compose.runtime.Composer) obj;
                AppUiHelpers.RecruiterTopBar((RecruiterRoute) this.$onButtonClick, (Function0) this.$status, (Function0) this.$statusText, function0, composer, iUpdateChangedFlags3, i2);
                return Unit.INSTANCE;
            case 3:
            // Kind 3 and any unknown kind share this branch, so an out-of-range kind attempts the
            // payment-screen casts.
            default:
                // This branch passes the constant 1 to f0.b_2.C rather than $changed1 | 1, because
                // here $changed1 and $changed are the first two PaymentScreen arguments.
                int iUpdateChangedFlags4 = f0.b_2.C(1);
                Function1<? super PaymentFlow, Unit> function12 = (Function1) this.$onFeedbackClick;
                Function0<Unit> function02 = (Function0) this.$status;
                composer = (androidx.compose.runtime.Composer) obj;
                CheckoutKt.PaymentScreen(this.$changed1, this.$changed, (Long) this.$onButtonClick, (PaymentFlow) this.$statusText, function12, function02, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
