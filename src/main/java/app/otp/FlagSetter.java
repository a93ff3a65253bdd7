/*
 * Zero-argument callback that updates a screen's state flows, with id choosing which update runs.
 */
package app.otp;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.ui.session.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    public final int id;
    public final ScreenState screenState;

    public FlagSetter(ScreenState screenState, int id) {
        this.id = id;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke() {
        // Id 0 sets showState to false. Any other id sets pulseState to true and then straight
        // back to false, so a collector may briefly observe true and the flow is always left
        // false.
        switch (this.id) {
            case 0:
                ScreenState screenState = this.screenState;
                Boolean bool = Boolean.FALSE;
                screenState.showState.setValue(bool);
                break;
            default:
                ScreenState screenState2 = this.screenState;
                Boolean bool2 = Boolean.TRUE;
                MutableStateFlow mutableStateFlow = screenState2.pulseState;
                mutableStateFlow.setValue(bool2);
                mutableStateFlow.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
