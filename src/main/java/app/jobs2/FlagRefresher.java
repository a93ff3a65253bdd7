/*
 * Coroutine body that reads a Boolean from the ProfileRepository's flagSource and writes it into a
 * MutableState once, with no suspension point. create copies the two captured values into a fresh
 * instance for each launch, and invoke runs that instance at once.
 */
package app.jobs2;

import kotlinx.coroutines.CoroutineScope;

import app.ui.layout.ProfileRepository;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRefresher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final ProfileRepository profileRepository;
    public final MutableState flagState;

    public FlagRefresher(ProfileRepository profileRepository, MutableState flagState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.profileRepository = profileRepository;
        this.flagState = flagState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new FlagRefresher(this.profileRepository, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        FlagRefresher flagRefresher = (FlagRefresher) create((CoroutineScope) scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The return of invokeSuspend is dropped and Unit is returned, which fits because the body
        // never suspends.
        flagRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption carried a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Boolean flag = this.profileRepository.flagSource.read();
        // Whatever read returns, including null, is stored as it is.
        this.flagState.setValue(flag);
        return Unit.INSTANCE;
    }
}
