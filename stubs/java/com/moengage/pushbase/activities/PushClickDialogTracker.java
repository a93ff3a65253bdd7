/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: what the
 * "remind me later" dialog reports the chosen item to.
 */
package com.moengage.pushbase.activities;

public interface PushClickDialogTracker {
    void onItemSelected(long itemId);
}
