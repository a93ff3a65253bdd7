/*
 * Supplies, as a zero-argument function, the message logged when geofence loading fails.
 */
package app.core.geo

object GeofenceNotFoundMessage : Function0<String> {

    override fun invoke() = "Core_GeoManager loadHandler() :  Geofence module not found."
}
