/*
 * Turns a selected position into a credits load: invoke takes the position as a Number, create
 * stores its int value in a fresh instance, and invokeSuspend launches LoadCompanyCreditsCoroutine
 * for that position in the CreditsViewModel's viewModelScope.
 */
package app.banner2;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TabSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, before invokeSuspend reads it; a Double argument is truncated by
     * intValue, so 2.9 becomes 2.
     */
    public int position;
    public final CreditsViewModel viewModel;

    public TabSelectCoroutine(CreditsViewModel creditsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = creditsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TabSelectCoroutine) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TabSelectCoroutine continuation2 = new TabSelectCoroutine(this.viewModel, continuation);
        continuation2.position = ((Number) obj).intValue();
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = this.position;
        CreditsViewModel creditsViewModel = this.viewModel;
        // Launching in viewModelScope ties the load to the view model's lifetime rather than to
        // this coroutine and does not wait, so two quick selections start two loads.
        app.async.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(creditsViewModel), null, null, new LoadCompanyCreditsCoroutine(creditsViewModel, i, null), 3);
        return Unit.INSTANCE;
    }
}
