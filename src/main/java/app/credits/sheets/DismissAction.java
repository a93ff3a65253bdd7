/*
 * A no-argument callback that dismisses its ComposeScreenFragment and returns Unit. Case 0 and the
 * default branch do the same thing, so the kind value passed to the constructor never changes the
 * outcome.
 */
package app.credits.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final ComposeScreenFragment fragment;

    public DismissAction(ComposeScreenFragment composeScreenFragment, int kind) {
        this.kind = kind;
        this.fragment = composeScreenFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
