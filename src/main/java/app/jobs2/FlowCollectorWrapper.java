/*
 * A flow that wraps an upstream flow and, on collect, feeds it through a TabStateFlowCollector
 * that forwards to the downstream collector. variant chooses the upstream type, the two extra
 * values the wrapper collector gets and the int mode passed to it (3, 7 or 8). Each branch returns
 * the suspended marker when upstream collection suspends, and Unit otherwise.
 */
package app.jobs2;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import app.prescreen.TabStateFlowCollector;

import kotlin.Unit;

public final class FlowCollectorWrapper implements Oh.g_2 {
    public final int variant;
    public final Oh.g_2 upstream;
    public final Object argument;
    public final Object extra;

    /**
     * This constructor always selects the default branch, and that branch passes extra before
     * argument to the collector.
     */
    public FlowCollectorWrapper(Oh.p_2 resultFlow, Object extra, String argument) {
        this.variant = 2;
        this.upstream = resultFlow;
        this.extra = extra;
        this.argument = argument;
    }

    @Override
    public final Object collect(Oh.h_2 flowCollector, kotlin.coroutines.Continuation continuation) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int variantIndex = this.variant;
        Object upstreamFlow = this.upstream;
        Object arg = this.argument;
        Unit unit = Unit.INSTANCE;
        Object extraArg = this.extra;
        switch (variantIndex) {
            case 0:
                TabStateFlowCollector customFlowCollector = new TabStateFlowCollector(flowCollector, (String) arg, (JobViewModel) extraArg, 3);
                Object collect = ((Oh.g_2) upstreamFlow).collect(customFlowCollector, continuation);
                // Any non-suspended result, including a value from upstream, is replaced by Unit,
                // so the branch returns either the suspended marker or Unit.
                if (collect != suspended) {
                    collect = unit;
                }
                if (collect == suspended) {
                    return collect;
                }
                return unit;
            case 1:
                TabStateFlowCollector customFlowCollector2 = new TabStateFlowCollector(flowCollector, (ComposeView) arg, (Context) extraArg, 7);
                // The V_2 is not collected directly; the flow held in its field a is collected
                // instead.
                Object collect2 = ((Oh.V_2) upstreamFlow).a.collect(customFlowCollector2, continuation);
                if (collect2 != suspended) {
                    collect2 = unit;
                }
                if (collect2 == suspended) {
                    return collect2;
                }
                return unit;
            default:
                TabStateFlowCollector customFlowCollector3 = new TabStateFlowCollector(flowCollector, extraArg, (String) arg, 8);
                Object collect3 = ((Oh.p_2) upstreamFlow).collect(customFlowCollector3, continuation);
                if (collect3 != suspended) {
                    collect3 = unit;
                }
                if (collect3 == suspended) {
                    return collect3;
                }
                return unit;
        }
    }

    /**
     * General constructor. Variant 0 expects a String argument and a JobViewModel extra, variant 1
     * expects a ComposeView and a Context, and any other variant expects an Oh.p_2 upstream and a
     * String argument.
     */
    public FlowCollectorWrapper(Oh.g_2 flow, Object argument, Object extra, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.argument = argument;
        this.extra = extra;
    }
}
