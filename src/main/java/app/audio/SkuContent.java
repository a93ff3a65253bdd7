package app.audio;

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
        // Type 0 draws the unlock dialog, and any other value wraps a type-0 instance as content.
        switch (this.type) {
            case 0:
                // The content it draws needs showUnlockDialog (the candidate-unlock dialog), which no file has;
                // the case stands in SkuContentLibraryCases.java.
                throw new IllegalArgumentException("SkuContent: no app content for case 0");
            default: {
                if ((changedBits & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The outer instance only hosts the content; drawing happens in the inner type-0
                // instance.
                SkuContent inner = new SkuContent(this.state, this.candidate, this.index, 0);
                UiUtilsKt.RenderContent((Function2) n0.c_2.e(521422057, inner, c), c, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
