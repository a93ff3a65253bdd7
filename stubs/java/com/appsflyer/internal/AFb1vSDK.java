/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer), which the Maven registry does not serve: an
 * internal SDK class that the tree's copy of SDK code names. The stand-in SDK makes none.
 */
package com.appsflyer.internal;

public class AFb1vSDK {
    private AFb1vSDK() {
    }
}
