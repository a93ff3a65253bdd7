/*
 * Compose restart lambda for JobsScreen.JobTabsContent. It captures the paging items, fourteen
 * callbacks, a text and an int from the original call, and replays that call with the Composer it
 * receives. Many slots share the type Function1, so the argument order in invoke must match
 * JobTabsContent's parameters exactly; a swap still compiles but wires the wrong callback.
 */
package app.jobs2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenBodyLambda implements Function2 {
    public final R3.b_2 pagingItems;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function2 pairHandler;
    public final String text;
    public final int number;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Function1 eighthHandler;
    public final Function2 secondPairHandler;
    public final Function1 ninthHandler;
    public final Function1 tenthHandler;

    /**
     * changed is not kept; the flags come from f0.b_2.C(57) when the lambda is invoked.
     */
    public ScreenBodyLambda(R3.b_2 pagingItems, Function0 firstAction, Function0 secondAction, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, Function2 pairHandler, String text, int number, Function1 sixthHandler, Function1 seventhHandler, Function1 eighthHandler, Function2 secondPairHandler, Function1 ninthHandler, Function1 tenthHandler, int changed) {
        this.pagingItems = pagingItems;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.pairHandler = pairHandler;
        this.text = text;
        this.number = number;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.eighthHandler = eighthHandler;
        this.secondPairHandler = secondPairHandler;
        this.ninthHandler = ninthHandler;
        this.tenthHandler = tenthHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant given to C is 57 here, not the 1 used by the other restart lambdas.
        // Changing it changes the flags JobTabsContent receives.
        int updatedChanged = f0.b_2.C(57);
        JobsScreen.JobTabsContent(this.pagingItems, this.firstAction, this.secondAction, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.pairHandler, this.text, this.number, this.sixthHandler, this.seventhHandler, this.eighthHandler, this.secondPairHandler, this.ninthHandler, this.tenthHandler, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
