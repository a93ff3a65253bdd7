package app.audio;

import app.banner2.UiHelpers;
import app.eventlog.TaskDispatcher;
import app.jobs2.DiscountDialogAction;
import app.common.UiUtilsKt;
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Case 0 of SkuContent (the content it draws), kept aside, out of the build: it needs
 * showUnlockDialog (the candidate-unlock dialog), which no file has.
 */
final class SkuContentLibraryCases {
    public final Object invoke(Object obj, Object obj2) {
        switch (0) {
            case 0: {
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                boolean isCreated = state.isCreated();
                Integer ic = candidate.getDiscountedCredits();
                // A missing discounted credit count is shown as 0.
                int credits = ic != null ? ic : 0;
                c.startReplaceGroup(278060926);
                boolean changedState = c.changedInstance(state);
                Object value = c.rememberedValue();
                // onSelect is rebuilt only when state changed or nothing is stored yet.
                if (changedState || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    value = new TaskDispatcher(state, 7);
                    c.updateRememberedValue(value);
                }
                Function0 onSelect = (Function0) value;
                c.endReplaceGroup();
                c.startReplaceGroup(278065762);
                // The non-short-circuit | makes the index, candidate and state checks all run on
                // every composition, so they keep the same order.
                boolean changedIdx = c.changed(this.index);
                boolean changedCand = c.changedInstance(candidate) | changedIdx;
                boolean changedState2 = c.changedInstance(state);
                Object dValue = c.rememberedValue();
                // onDetails is rebuilt when the index, candidate or state changed, and captures
                // their values at that moment.
                if (changedCand | changedState2 || dValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    int idx = this.index;
                    CandidateUnlockFragment captured = state;
                    JobSkuMetadata meta = candidate;
                    dValue = new DiscountDialogAction(meta, idx, 2, captured);
                    c.updateRememberedValue(dValue);
                }
                Function0 onDetails = (Function0) dValue;
                c.endReplaceGroup();
                UiHelpers.showUnlockDialog(isCreated, credits, onSelect, onDetails, c, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
