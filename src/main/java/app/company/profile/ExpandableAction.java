/*
 * Wraps a boolean and a callback so that one of four composables can run later with a Composer,
 * with kind picking which one. Kinds 0, 1 and 2 cast the callback to Function0, while every other
 * kind goes to SelectableToggle and casts it to Function1.
 */
package app.company.profile;

import app.banner2.RichPushUtils;
import app.hiring.ui.ScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o6.UiHelper;

public final class ExpandableAction implements Function2 {
    // Selects which composable is invoked.
    public final int kind;
    /**
     * Typed only as kotlin.Function: a callback of the wrong arity for the chosen kind fails with
     * ClassCastException in invoke, not at construction.
     */
    public final kotlin.Function action;
    public final boolean value;

    public ExpandableAction(boolean z, kotlin.Function action, int i, int i2) {
        this.kind = i2;
        this.value = z;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedInstance;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Kind 0 passes 7 to C where the other kinds pass 1.
                changedInstance = f0.b_2.C(7);
                DocumentSectionKt.EditDocumentButton(this.value, (Function0) this.action, composer, changedInstance);
                return Unit.INSTANCE;
            case 1:
                changedInstance = f0.b_2.C(1);
                RichPushUtils.ToggleableButton(this.value, (Function0) this.action, composer, changedInstance);
                return Unit.INSTANCE;
            case 2:
                changedInstance = f0.b_2.C(1);
                ScreenComponents.ZeroCandidatesContent(this.value, (Function0) this.action, composer, changedInstance);
                return Unit.INSTANCE;
            default:
                changedInstance = f0.b_2.C(1);
                UiHelper.SelectableToggle(this.value, (Function1) this.action, composer, changedInstance);
                return Unit.INSTANCE;
        }
    }
}
