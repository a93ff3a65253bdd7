package app.jobs2;

import Lh.E_2;

import app.ui.layout.ProfileRepository;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Copies the current flagSource value into flagState each time it runs.
 */
public final class FlagRefresher extends lg.i_2 implements Function2 {
    public final ProfileRepository profileRepository;
    public final MutableState flagState;

    public FlagRefresher(ProfileRepository profileRepository, MutableState flagState, jg.a_2 continuation) {
        super(2, continuation);
        this.profileRepository = profileRepository;
        this.flagState = flagState;
    }

    @Override
    public final jg.a_2 create(Object value, jg.a_2 continuation) {
        return new FlagRefresher(this.profileRepository, this.flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        jg.a_2 continuation = (jg.a_2) continuationArg;
        FlagRefresher flagRefresher = (FlagRefresher) create((E_2) scope, continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is discarded and Unit is returned.
        flagRefresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kg.a_2 coroutineSingletons = kg.a_2.COROUTINE_SUSPENDED;
        fg.t_2.b(result);
        // A null read is stored as is. Nothing here switches threads, so the read runs wherever
        // this is launched.
        Boolean flag = this.profileRepository.flagSource.read();
        this.flagState.setValue(flag);
        return Unit.INSTANCE;
    }
}
