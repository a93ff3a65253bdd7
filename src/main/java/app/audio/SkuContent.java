/*
 * Renders the unlock dialog for one JobSkuMetadata option owned by a CandidateUnlockFragment. A
 * type-0 instance computes the dialog inputs and two remembered callbacks, then calls
 * UiHelpers.showUnlockDialog. Any other type builds a type-0 copy of itself and hands it to
 * UiUtilsKt.RenderContent, so the outer instance serves as the entry point.
 */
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

/** Compose content for unlocking with a {@link JobSkuMetadata} option. */
public final class SkuContent implements Function2 {
    public final int type;
    public final CandidateUnlockFragment state;
    public final JobSkuMetadata candidate;
    public final int index;

    public SkuContent(CandidateUnlockFragment state, JobSkuMetadata candidate, int index, int type) {
        this.type = type;
        this.state = state;
        this.candidate = candidate;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        int changedBits = ((Number) changed).intValue();
        switch (this.type) {
            case 0: {
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                boolean isCreated = state.isCreated();
                // A null discounted price becomes 0 credits, so the dialog always receives a plain
                // int.
                Integer ic = candidate.getDiscountedCredits();
                int credits = ic != null ? ic : 0;
                // Cached in the slot table and rebuilt only on first composition or when state is
                // a different instance.
                c.startReplaceGroup(278060926);
                boolean changedState = c.changedInstance(state);
                Object value = c.rememberedValue();
                if (changedState || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    value = new TaskDispatcher(state, 7);
                    c.updateRememberedValue(value);
                }
                Function0 onSelect = (Function0) value;
                c.endReplaceGroup();
                c.startReplaceGroup(278065762);
                boolean changedIdx = c.changed(this.index);
                // The non-short-circuit | makes every changed call run on each composition.
                // Compose needs this because each call reads and records a slot; with || a true
                // first result would skip the later calls and misalign the slots. The callback is
                // rebuilt when index, candidate or state differs from its recorded value.
                boolean changedCand = c.changedInstance(candidate) | changedIdx;
                boolean changedState2 = c.changedInstance(state);
                Object dValue = c.rememberedValue();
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
            default: {
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Arguments go in the order state, candidate, index, type; the final 0 selects the
                // branch that draws the dialog.
                SkuContent inner = new SkuContent(this.state, this.candidate, this.index, 0);
                UiUtilsKt.RenderContent((Function2) n0.c_2.e(521422057, inner, c), c, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
