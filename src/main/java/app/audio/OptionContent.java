/*
 * Calls UiHelpers.showUnlockDialog again with the flag, count and two actions captured at
 * construction, in the order flag, count, action1, action2.
 */
package app.audio;

import app.banner2.UiHelpers;
import runtime.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart lambda for {@link UiHelpers#showUnlockDialog}. */
public final class OptionContent implements Function2 {
    public final Function0 action1;
    public final int count;
    public final Function0 action2;
    public final boolean flag;

    /**
     * The changedFlags argument is not stored; invoke always passes ComposerUtils.changedFlags(1)
     * in its place and ignores the incoming changed value.
     */
    public OptionContent(int count, int changedFlags, Function0 action1, Function0 action2, boolean flag) {
        this.flag = flag;
        this.count = count;
        this.action1 = action1;
        this.action2 = action2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        int newChanged = ComposerUtils.changedFlags(1);
        UiHelpers.showUnlockDialog(flag, count, action1, action2, c, newChanged);
        return Unit.INSTANCE;
    }
}
