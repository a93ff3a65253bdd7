/*
 * Coroutine body that sets the free-boost flag to true when the boost status state holds ELIGIBLE,
 * running straight through without suspending. Both Compose states are shared with whoever created
 * it. One is only read, and this code only ever sets the other to true, never back to false.
 */
package app.recruiter.boost;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import com.lanletra.recruiter.base.enums.BoostStatus;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class FreeBoostEligibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState freeBoostEligible;
    public final MutableState boostStatus;

    public FreeBoostEligibilityUpdater(MutableState boostStatus, MutableState freeBoostEligible, Continuation continuation) {
        super(2, continuation);
        this.boostStatus = boostStatus;
        this.freeBoostEligible = freeBoostEligible;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);

        // Reference comparison works because enum constants are singletons. Any other status, or
        // null, leaves the flag as it is.
        if (this.boostStatus.getValue() == BoostStatus.ELIGIBLE) {
            this.freeBoostEligible.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Each launch gets a new instance that shares the same two state objects and is bound to
        // the new continuation.
        FreeBoostEligibilityUpdater updater = new FreeBoostEligibilityUpdater(this.boostStatus, this.freeBoostEligible, continuation);
        return updater;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Unit is passed as the starting result because there is no earlier step's value.
        return ((FreeBoostEligibilityUpdater)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
