/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the push
 * listener the tree's copy of SDK code creates for an app id. It handles nothing.
 */
package com.moengage.pushbase.push;

public class PushMessageListener {
    public PushMessageListener(String appId) {
    }
}
