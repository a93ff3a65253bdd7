/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), which the Maven
 * registry does not serve: the result type of getDynamicLink (the stand-in never makes one).
 */
package com.google.firebase.dynamiclinks;

public class PendingDynamicLinkData {
    private PendingDynamicLinkData() {
    }
}
