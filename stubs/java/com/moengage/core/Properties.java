/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * attributes of one tracked event, as the app adds them. The stand-in only keeps them.
 */
package com.moengage.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    public Properties addAttribute(String attributeName, Object attributeValue) {
        attributes.put(attributeName, attributeValue);
        return this;
    }

    /** The attributes added so far, by name. */
    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
