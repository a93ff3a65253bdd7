package app.core.geo

import com.moengage.core.internal.location.GeofenceHandler
import logging.Logger2
import util.CoroutineScopeHelper

/** Loads the optional geofence module and logs when it is absent. */
object GeofenceModuleLoader {

    /** The geofence module's handler; null when the module is absent. */
    var geofenceStatus: GeofenceHandler? = null

    /**
     * Runs once, the first time this object is accessed.
     */
    init {
        try {
            // The new instance is created by reflection and kept. Any exception, including a
            // missing class, only leads to the log call.
            geofenceStatus = Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl").newInstance() as GeofenceHandler
        } catch (e: Exception) {
            val dispatcher = Logger2.defaultDispatcher
            CoroutineScopeHelper.log(3, 2, GeofenceNotFoundMessage)
        }
    }
}
