/*
 * Stand-in for the MoEngage SDK (com.moengage), which the Maven registry does not serve: the
 * geofence module type the tree's code casts to. The stand-in has no geofence module.
 */
package com.moengage.core.internal.location;

public interface GeofenceHandler {
}
