/*
 * Captures the arguments for a JobUiUtils.EmptyTabMessage call and replays them as a Function2
 * taking a Composer and an int. The two stored ints flags and changedFlags go before the composer,
 * and the updated flag value goes after it.
 */
package ui.tabs;

import app.jobs.ui2.JobUiUtils;

import com.lanletra.recruiter.base.enums.TabType;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class TabLayoutContentWithFlags
implements Function2 {
    public final TabType component1;
    public final Function0 component2;
    public final Function0 component3;
    public final Function0 component4;
    public final Function0 component5;
    public final int flags;
    public final int changedFlags;
    public final int defaultFlags;

    public TabLayoutContentWithFlags(TabType tabType, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int n, int n2, int n3) {
        this.component1 = tabType;
        this.component2 = function0;
        this.component3 = function02;
        this.component4 = function03;
        this.component5 = function04;
        this.flags = n;
        this.changedFlags = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Here defaultFlags, not flags, gets bit 0 set before ComposerUtils.updateChangedFlags.
        // For example, a defaultFlags of 4 becomes 5, while flags and changedFlags pass through
        // unchanged.
        int n = ComposerUtils.updateChangedFlags(this.defaultFlags | 1);
        JobUiUtils.EmptyTabMessage(this.component1, this.component2, this.component3, this.component4, this.component5, this.flags, this.changedFlags, composer, n);
        return Unit.INSTANCE;
    }
}
