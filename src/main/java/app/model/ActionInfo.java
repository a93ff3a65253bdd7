/*
 * Immutable record of an action's JSON body, title and identifier, with a multi-line readable
 * string form.
 */
package app.model;

import org.json.JSONObject;

public final class ActionInfo {

    public final JSONObject action;
    public final String title;

    public final String actionId;

    public ActionInfo(JSONObject action, String title, String actionId) {
        this.title = title;
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public final String toString() {
        // Title and actionId are quoted without escaping, and null fields print as null.
        return "{\n\"title\": \"" + this.title + "\" ,\n \"actionId\": \"" + this.actionId + "\" ,\n \"action\": " + this.action + ",\n}";
    }
}
