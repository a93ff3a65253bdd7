/*
 * Adapts two composable helpers to the two-argument composer call shape, with the constructor
 * choosing which one runs. The constructor taking a Function0 first sets variant 0, and invoke
 * then calls ComposeUiHelpers.FilterSheet. The one taking two Strings and two Lists sets variant
 * 1, and invoke then calls AndroidUtils.filterSection. Fields are generic and reused across
 * variants, so each case casts them back; onChange keeps its declared type in both.
 */
package app.jobs;

import app.jobs2.JobFilterCallback;
import app.ui.compose3.ComposeUiHelpers;
import app.events.internal.AndroidUtils;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final int variant;
    /**
     * Caller's changed mask; both variants OR in 1 before passing it through f0.b_2.C, so a mask
     * of 4 becomes 5.
     */
    public final int changed;
    public final Object value;
    /**
     * Holds the second String in variant 1 but a Function0 in variant 0, where it becomes
     * FilterSheet's fifth argument.
     */
    public final Object subtitle;
    public final Object items;
    public final Object other;
    public final Function1 onChange;
    public final Object state;

    public ListLambda(Function0 value, JobFilterCallback filterCallback, Function1 onChange, androidx.compose.runtime.MutableState other, Function0 subtitle, p0.t_2 state, int changed) {
        this.variant = 0;
        this.value = value;
        this.items = filterCallback;
        this.onChange = onChange;
        this.other = other;
        this.subtitle = subtitle;
        this.state = state;
        this.changed = changed;
    }

    public ListLambda(String value, String subtitle, List items, List other, Function1 onChange, Function1 state, int changed) {
        this.variant = 1;
        this.value = value;
        this.subtitle = subtitle;
        this.items = items;
        this.other = other;
        this.onChange = onChange;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(this.changed | 1);
                ComposeUiHelpers.FilterSheet((Function0) this.value, (JobFilterCallback) this.items, this.onChange, (androidx.compose.runtime.MutableState) this.other, (Function0) this.subtitle, (p0.t_2) this.state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = f0.b_2.C(this.changed | 1);
                AndroidUtils.filterSection((String) this.value, (String) this.subtitle, (List) this.items, (List) this.other, this.onChange, (Function1) this.state, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
