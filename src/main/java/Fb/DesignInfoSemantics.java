package Fb;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An inlined ConstraintLayout's semantics block (kind names the call site): publishes the
 * measurer as the layout's design-info provider.
 */
public final class DesignInfoSemantics implements Function1<SemanticsPropertyReceiver, Unit> {
    private final Measurer measurer;
    private final int kind;

    public DesignInfoSemantics(Measurer measurer, int kind) {
        this.measurer = measurer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver receiver) {
        ToolingUtilsKt.setDesignInfoProvider(receiver, measurer);
        return Unit.INSTANCE;
    }
}
