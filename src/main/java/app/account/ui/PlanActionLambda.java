/*
 * Replays the captured arguments of one of three plan or company composables as a two-argument
 * Compose function. Each constructor sets a fixed index and stores differently typed values in the
 * shared onConfirm, onRetry and plan fields; invoke casts them back to the types that constructor
 * accepted. Every constructor discards its changed argument.
 */
package app.account.ui;

import com.lanletra.recruiter.base.enums.JobPlan;

import app.dashboard3.CheckoutKt;
import app.jobs.ui2.AppUiHelpers;
import f0.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlanActionLambda implements Function2 {
    public final boolean flag;
    public final int index;
    public final String name;
    public final Function0 onCancel;
    /**
     * Holds a Function0 for index 0 and 2, but the confirm text String for index 1.
     */
    public final Object onConfirm;
    public final Object onRetry;
    public final Object plan;

    /**
     * Index 2: the job name, JobPlan, flag and three callbacks go to CheckoutKt.JobHeader in this
     * order.
     */
    public PlanActionLambda(String name, JobPlan jobPlan, boolean flag, Function0 onCancel, Function0 onConfirm, Function0 onRetry, int changed) {
        this.index = 2;
        this.name = name;
        this.plan = jobPlan;
        this.flag = flag;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Index 0 uses its own constant for the flags value; the other two branches pass
                // 1.
                int updateChangedFlags = b_2.C(3457);
                AppUiHelpers.CompanySheet(this.flag, this.name, this.onCancel, (Function0) this.onConfirm, (Function0) this.onRetry, (Function0) this.plan, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = b_2.C(1);
                AppUiHelpers.SheetHeader(this.name, (String) this.onConfirm, (String) this.onRetry, this.flag, (Integer) this.plan, this.onCancel, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags3 = b_2.C(1);
                String jobName = this.name;
                Function0 confirmAction = (Function0) this.onConfirm;
                Function0 retryAction = (Function0) this.onRetry;
                CheckoutKt.JobHeader(jobName, (JobPlan) this.plan, this.flag, this.onCancel, confirmAction, retryAction, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Index 0: planAction is stored in plan and handed to CompanySheet as its sixth argument.
     */
    public PlanActionLambda(boolean flag, String name, Function0 onCancel, Function0 onConfirm, Function0 onRetry, Function0 planAction, int changed) {
        this.index = 0;
        this.flag = flag;
        this.name = name;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onRetry = onRetry;
        this.plan = planAction;
    }

    /**
     * Index 1: the two texts and planCount reuse the callback and plan fields, which the
     * SheetHeader branch casts back to String and Integer.
     */
    public PlanActionLambda(String name, String confirmText, String retryText, boolean flag, Integer planCount, Function0 onCancel, int changed) {
        this.index = 1;
        this.name = name;
        this.onConfirm = confirmText;
        this.onRetry = retryText;
        this.flag = flag;
        this.plan = planCount;
        this.onCancel = onCancel;
    }
}
