/*
 * Replays four callbacks into one of two section composables as a two-argument Compose function.
 * Index 0 calls com.bumptech.glide.c_2.g and any other index calls TeamProfileKt.TeamSummary, each
 * receiving the callbacks in constructor order followed by the composer and a flags value. The
 * changed constructor argument is not kept.
 */
package app.account.ui;

import app.company.profile.TeamProfileKt;
import f0.b_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int index;
    public final Function0 onFirst;
    public final Function0 onFourth;
    public final Function0 onSecond;
    public final Function0 onThird;

    public SectionLambda(Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, int changed, int index) {
        this.index = index;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Index 0 derives its flags from a separate constant, while the TeamSummary branch
                // passes 1; the incoming changed value is unboxed only through its cast and then
                // dropped.
                int updateChangedFlags = b_2.C(3073);
                Function0 third = this.onThird;
                Function0 fourth = this.onFourth;
                com.bumptech.glide.c_2.g(this.onFirst, this.onSecond, third, fourth, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = b_2.C(1);
                Function0 third2 = this.onThird;
                Function0 fourth2 = this.onFourth;
                TeamProfileKt.TeamSummary(this.onFirst, this.onSecond, third2, fourth2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
