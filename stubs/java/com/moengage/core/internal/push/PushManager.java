/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the push
 * module holder the tree's copy of SDK code names. The stand-in loads no push module.
 */
package com.moengage.core.internal.push;

public class PushManager {
    private PushManager() {
    }
}
