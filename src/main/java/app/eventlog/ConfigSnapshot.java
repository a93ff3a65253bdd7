/*
 * Holds a RequestBuilder along with its name, mode and extras, read at construction. The extras
 * map is shared by reference, not copied.
 */
package app.eventlog;

import java.util.Map;

public final class ConfigSnapshot {
    public final Map extras;
    public final RequestBuilder options;
    public final String name;
    public final HttpMethod2 mode;

    public ConfigSnapshot(RequestBuilder builder) {
        this.options = builder;
        this.name = builder.name;
        this.mode = builder.mode;
        this.extras = builder.extras;
    }
}
