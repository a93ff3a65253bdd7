/*
 * A zero-argument click handler that passes the boost-sheet state and false to e_2.d and then
 * gives the captured JobData to $onExtend. $variant is stored, but all its branches run those same
 * two calls in the same order, so its value does not change what happens.
 */
package app.jobs;

import com.lanletra.recruiter.base.entitiesv2.JobData;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobDataClickAction implements Function0 {
    public final int $variant;
    public final Function1 $onExtend;
    public final JobData $this_with;
    /**
     * Held only to pass on to d; this class never reads or writes its value itself.
     */
    public final MutableState $boostSheetOpen$delegate;

    public JobDataClickAction(Function1 $onExtend, JobData $this_with, MutableState mutableState, int $variant) {
        this.$variant = $variant;
        this.$onExtend = $onExtend;
        this.$this_with = $this_with;
        this.$boostSheetOpen$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Every variant closes the sheet before handing the job on.
        switch ($variant) {
            case 0: {
                com.bumptech.glide.e_2.d($boostSheetOpen$delegate, false);
                // The stored JobData reference is handed on as is, and the callback's result is
                // dropped.
                $onExtend.invoke($this_with);
                return Unit.INSTANCE;
            }
            case 1: {
                com.bumptech.glide.e_2.d($boostSheetOpen$delegate, false);
                $onExtend.invoke($this_with);
                return Unit.INSTANCE;
            }
            case 2: {
                com.bumptech.glide.e_2.d($boostSheetOpen$delegate, false);
                $onExtend.invoke($this_with);
                return Unit.INSTANCE;
            }
            default: {
                com.bumptech.glide.e_2.d($boostSheetOpen$delegate, false);
                $onExtend.invoke($this_with);
                return Unit.INSTANCE;
            }
        }
    }
}
