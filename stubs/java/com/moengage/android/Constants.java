/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * constants class the tree's code reads its SDK version from by reflection. The stand-in has no
 * SDK version (the reflective read fails and the caller uses 0).
 */
package com.moengage.android;

public final class Constants {
    private Constants() {
    }
}
