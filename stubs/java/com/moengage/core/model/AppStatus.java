/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: whether
 * this launch is a first install or an update of the app.
 */
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
