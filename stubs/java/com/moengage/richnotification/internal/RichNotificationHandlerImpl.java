/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the rich
 * notification handler the tree's copy of SDK code names. The stand-in builds no rich
 * notifications.
 */
package com.moengage.richnotification.internal;

public class RichNotificationHandlerImpl {
}
