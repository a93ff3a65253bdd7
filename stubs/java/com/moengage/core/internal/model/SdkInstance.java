/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: one
 * initialised SDK instance, named by its app id. The stand-in holds nothing else.
 */
package com.moengage.core.internal.model;

public class SdkInstance {
    public final String appId;

    public SdkInstance(String appId) {
        this.appId = appId;
    }
}
