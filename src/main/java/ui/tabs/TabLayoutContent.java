/*
 * Captures the arguments for a JobUiUtils.EmptyTabContent call so it can be replayed as a
 * Function2 taking a Composer and an int. invoke ignores the int, rebuilds the flags, and calls
 * EmptyTabContent again with the stored tab type, the four callbacks and changedFlags.
 */
package ui.tabs;

import app.jobs.ui2.JobUiUtils;

import com.lanletra.recruiter.base.enums.TabType;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class TabLayoutContent
implements Function2 {
    public final TabType component1;
    public final Function0 component2;
    public final Function0 component3;
    public final Function0 component4;
    public final Function0 component5;
    public final int flags;
    public final int changedFlags;

    public TabLayoutContent(TabType tabType, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int n, int n2) {
        this.component1 = tabType;
        this.component2 = function0;
        this.component3 = function02;
        this.component4 = function03;
        this.component5 = function04;
        this.flags = n;
        this.changedFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Sets bit 0 of the stored flags before passing them through
        // ComposerUtils.updateChangedFlags. For example, a stored 6 becomes 7.
        int n = ComposerUtils.updateChangedFlags(this.flags | 1);
        JobUiUtils.EmptyTabContent(this.component1, this.component2, this.component3, this.component4, this.component5, composer, n, this.changedFlags);
        return Unit.INSTANCE;
    }
}
