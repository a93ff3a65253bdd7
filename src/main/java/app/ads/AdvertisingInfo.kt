package app.ads

/**
 * The device's advertising id with its limit-ad-tracking flag (1 when tracking is limited, 0
 * otherwise), as read from Play services.
 */
data class AdvertisingInfo(
    val advertisingId: String,
    val limitAdTrackingStatus: Int,
)
