/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the SDK
 * entry class the tree's copy of SDK start-up code names. Nothing is initialised.
 */
package com.moengage.core;

public class MoEngage {
    private MoEngage() {
    }
}
