/*
 * Creates one flow with FlowUtils.create(1, 5, null) and wraps that same object in a ViewFlow, so
 * readOnlyFlow is a view of flow.
 */
package app.events;

import flows.FlowUtils;
import flows.LaunchDispatcher;
import flows.ViewFlow;

public final class EventBus {
    public final LaunchDispatcher flow;
    public final ViewFlow readOnlyFlow;

    public EventBus() {
        LaunchDispatcher flow = FlowUtils.create(1, 5, null);
        this.flow = flow;
        this.readOnlyFlow = new ViewFlow(flow);
    }
}
