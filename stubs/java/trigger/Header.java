/*
 * Stand-in for the MoEngage SDK's trigger header model (the SDK is not served by the Maven
 * registry): the campaign's primary conditions, in order.
 */
package trigger;

import java.util.List;

public class Header {
    public final List<TriggerCondition> conditions;

    public Header(List<TriggerCondition> conditions) {
        this.conditions = conditions;
    }

    public List<TriggerCondition> getConditions() {
        return conditions;
    }
}
