/*
 * Picks the initial job tab: invoke builds a fresh instance through create and runs invokeSuspend
 * once, which never suspends. For a non-empty list it writes the chosen tab into the selected-tab
 * state and then passes it to $onTabSelected; an empty list changes nothing. The priority is a
 * LIVE tab, then UNDER_REVIEW, then DRAFT, each counted only if some tab of that type has a count
 * above zero, and otherwise the first tab.
 */
package app.jobs;

import collections.ListUtils;
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsDataKt;
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab;
import com.lanletra.recruiter.base.enums.TabType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<JobTabCountsTab> $tabs;
    public final Function1<? super JobTabCountsTab, Unit> $onTabSelected;
    public final MutableState $selectedTab$delegate;

    public TabSelectionCoroutine(List<JobTabCountsTab> $tabs, Function1<? super JobTabCountsTab, Unit> $onTabSelected, MutableState $selectedTab$delegate, Continuation $completion) {
        super(2, $completion);
        this.$tabs = $tabs;
        this.$onTabSelected = $onTabSelected;
        this.$selectedTab$delegate = $selectedTab$delegate;
    }

    /**
     * Scans in list order and returns the first tab of the type, ignoring its count, or null when
     * none matches.
     */
    public static final JobTabCountsTab findTab(List list, TabType type) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (JobTabCountsDataKt.getTabType((JobTabCountsTab) item) == type) {
                return (JobTabCountsTab) item;
            }
        }
        return null;
    }

    // True when a tab of the given type exists and has a positive count.
    public static final boolean hasTab(List list, TabType type) {
        // An empty list returns false with or without this check.
        if (!list.isEmpty()) {
            for (Object item : list) {
                JobTabCountsTab tab = (JobTabCountsTab) item;
                if (JobTabCountsDataKt.getTabType(tab) == type && tab.getCount() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new instance shares this one's list, callback and
        // state.
        return new TabSelectionCoroutine($tabs, $onTabSelected, $selectedTab$delegate, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TabSelectionCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the incoming result is a failure; there is no later resume point.
        ResultKt.throwOnFailure($result);
        List<JobTabCountsTab> $tabs = this.$tabs;
        if (!$tabs.isEmpty()) {
            MutableState mutableState = this.$selectedTab$delegate;
            Function1 $onTabSelected = this.$onTabSelected;
            TabType liveTabType = TabType.LIVE;
            boolean hasLiveTab = hasTab($tabs, liveTabType);
            TabType pendingTabType = TabType.UNDER_REVIEW;
            boolean hasPendingTab = hasTab($tabs, pendingTabType);
            TabType draftTabType = TabType.DRAFT;
            boolean hasDraftTab = hasTab($tabs, draftTabType);
            JobTabCountsTab it;
            // Example: tabs DRAFT with count 2, UNDER_REVIEW with 0 and LIVE with 0 select the
            // DRAFT tab; if every count is 0, the first tab in the list is chosen.
            JobTabCountsTab tab = !hasLiveTab && hasPendingTab ? (it = findTab($tabs, pendingTabType)) != null ? it : ListUtils.firstItemOrNull($tabs) : !hasLiveTab && !hasPendingTab && hasDraftTab ? (it = findTab($tabs, draftTabType)) != null ? it : ListUtils.firstItemOrNull($tabs) : (hasLiveTab || hasPendingTab || hasDraftTab) ? hasLiveTab ? (it = findTab($tabs, liveTabType)) != null ? it : ListUtils.firstItemOrNull($tabs) : ListUtils.firstItemOrNull($tabs) : ListUtils.firstItemOrNull($tabs);
            JobTabCountsTab selected = tab;
            // The state is set before the callback, so the callback sees the new selection in it.
            mutableState.setValue(tab);
            $onTabSelected.invoke(selected);
        }
        return Unit.INSTANCE;
    }
}
