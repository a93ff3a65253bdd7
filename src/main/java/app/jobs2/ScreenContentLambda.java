/*
 * Compose restart lambda for JobsScreen.JobsHomeScreen. It keeps the NavController, the
 * JobViewModel and eleven callbacks from the original call, and replays that call with the
 * Composer it receives.
 */
package app.jobs2;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final NavController navController;
    public final JobViewModel viewModel;
    public final Function0 action;
    public final Function1 firstHandler;
    public final Function1 secondHandler;
    public final Function1 thirdHandler;
    public final Function1 fourthHandler;
    public final Function1 fifthHandler;
    public final Function1 sixthHandler;
    public final Function1 seventhHandler;
    public final Function2 pairHandler;
    public final Function1 eighthHandler;
    public final Function1 ninthHandler;

    /**
     * The handler fields are named by position. pairHandler sits between seventhHandler and
     * eighthHandler, matching the order used in the call to JobsHomeScreen.
     */
    public ScreenContentLambda(NavController navController, JobViewModel viewModel, Function0 action, Function1 firstHandler, Function1 secondHandler, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, Function1 sixthHandler, Function1 seventhHandler, Function2 pairHandler, Function1 eighthHandler, Function1 ninthHandler, int changed) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.action = action;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.pairHandler = pairHandler;
        this.eighthHandler = eighthHandler;
        this.ninthHandler = ninthHandler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the replayed call come from f0.b_2.C(1); the int in changedArg is only
        // unboxed.
        int updatedChanged = f0.b_2.C(1);
        JobsScreen.JobsHomeScreen(this.navController, this.viewModel, this.action, this.firstHandler, this.secondHandler, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.pairHandler, this.eighthHandler, this.ninthHandler, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
