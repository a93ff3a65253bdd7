/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer), which the Maven registry does not serve: the
 * SDK logger class the tree's copy of SDK code names. It logs nothing.
 */
package com.appsflyer;

public class AFLogger {
    private AFLogger() {
    }
}
