/*
 * Turns one menu choice into a click handler: it runs onDismiss and then reports the chosen type
 * through onSelect.
 */
package app.account.ui;

import com.lanletra.recruiter.base.enums.ContactSales;
import com.lanletra.recruiter.base.enums.PostJob;
import com.lanletra.recruiter.base.enums.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectTypeLambda implements Function0 {
    public final int index;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public SelectTypeLambda(Function0 onDismiss, Function1 onSelect, int index) {
        this.index = index;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Dismissal runs before selection in every branch, and if onDismiss throws, onSelect
            // is not called; index 0 reports PostJob, 1 reports Profile, and any other value
            // ContactSales.
            case 0:
                this.onDismiss.invoke();
                this.onSelect.invoke(PostJob.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onDismiss.invoke();
                this.onSelect.invoke(Profile.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onDismiss.invoke();
                this.onSelect.invoke(ContactSales.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
