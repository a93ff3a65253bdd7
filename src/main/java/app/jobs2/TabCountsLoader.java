/*
 * Picks a default tab once tab counts exist. If no tab is selected yet and the list is not empty,
 * it stores CollectionSteps.J of the list as the selection and asks the view model to apply
 * filters for that tab's id. A selection that is already set, or an empty list, leaves everything
 * unchanged, so running it again after a choice has no effect.
 */
package app.jobs2;

import kotlinx.coroutines.CoroutineScope;

import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab;

import androidx.compose.runtime.MutableState;

import gg.CollectionSteps;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabCountsLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final List tabs;
    public final JobViewModel viewModel;
    public final MutableState selectedTab;

    public TabCountsLoader(List tabs, JobViewModel viewModel, MutableState selectedTab, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.tabs = tabs;
        this.viewModel = viewModel;
        this.selectedTab = selectedTab;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The new instance shares the same list reference, view model and state object.
        return new TabCountsLoader(this.tabs, this.viewModel, this.selectedTab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        TabCountsLoader tabCountsLoader = (TabCountsLoader) create((CoroutineScope) scope, continuation);
        Unit unit = Unit.INSTANCE;
        tabCountsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        MutableState mutableState = this.selectedTab;
        // Example: a null selection with three tabs sets the selection and applies filters, while
        // a null selection with no tabs does nothing.
        if (((JobTabCountsTab) mutableState.getValue()) == null && !this.tabs.isEmpty()) {
            mutableState.setValue(CollectionSteps.J(this.tabs));
            // The tab is read back from state because CollectionSteps.J may have yielded null. In that case
            // String.valueOf sends the text "null" as the tab id.
            JobTabCountsTab jobTabCountsTab = (JobTabCountsTab) mutableState.getValue();
            this.viewModel.applyFilters(String.valueOf(jobTabCountsTab != null ? jobTabCountsTab.getTabId() : null), new p0.t_2());
        }
        return Unit.INSTANCE;
    }
}
