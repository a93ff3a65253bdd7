/*
 * Zero-argument callback that, when invoked, writes one fixed outcome into a captured
 * MutableState, chosen by $type. Many types set false, several set true, types 13 and 14 store an
 * empty string, and types 25 and 28 flip the current Boolean. Types 3 to 6 and 16 pass the state
 * and a flag to a helper call instead of writing it directly.
 */
package app.applicant.feedback;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetter implements Function0 {
    public final MutableState state;
    /**
     * Selects the branch; values of 29 and above, and negative values, fall to the default, which
     * sets true.
     */
    public final int type;

    public StateSetter(MutableState mutableState, int i) {
        this.type = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                // Types 3 and 5 pass true and types 4 and 6 pass false, together with the state,
                // to e_2.d instead of calling setValue.
                com.bumptech.glide.e_2.d(this.state, true);
                return Unit.INSTANCE;
            case 4:
                com.bumptech.glide.e_2.d(this.state, false);
                return Unit.INSTANCE;
            case 5:
                com.bumptech.glide.e_2.d(this.state, true);
                return Unit.INSTANCE;
            case 6:
                com.bumptech.glide.e_2.d(this.state, false);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 13:
                // Types 13 and 14 store a String, so the state they are given holds text rather
                // than a Boolean.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 14:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                // Type 16 passes the state and false to b_2.m instead of writing the state itself.
                android.support.v4.media.session.b_2.m(this.state, false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 25:
                // Reads the current value, which must be a non-null Boolean or the cast or
                // unboxing throws, and stores its negation; for example, true becomes false.
                this.state.setValue(true ^ ((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(true ^ ((Boolean) this.state.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                this.state.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
