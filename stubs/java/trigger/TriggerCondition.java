/*
 * Stand-in for the MoEngage SDK's trigger condition model (the SDK is not served by the Maven
 * registry): an event name and its attribute filter, as the trigger JSON writes them.
 */
package trigger;

import org.json.JSONObject;

public class TriggerCondition {
    public final String actionName;
    public final JSONObject attributes;

    public TriggerCondition(String actionName, JSONObject attributes) {
        this.actionName = actionName;
        this.attributes = attributes;
    }

    public String getActionName() {
        return actionName;
    }

    public JSONObject getAttributes() {
        return attributes;
    }
}
