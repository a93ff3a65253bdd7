/*
 * Declares suspend queries over stored TrackingIdApiMaps rows: fetch all, filter by API name and
 * session flag, also filter by tracking id, bulk insert, and clear.
 */
package com.lanletra.recruiter.base.entitiesv2

interface TrackingIdApiMapsDao {
    suspend fun getAll(): List<TrackingIdApiMaps>

    /**
     * The session flag defaults to false here but to true in the next query, so callers that omit
     * it pass opposite values.
     */
    suspend fun getTrackingIdApiMaps(apiName: String?, sessionDependent: Boolean? = false): List<TrackingIdApiMaps>

    suspend fun getSessionDependentTrackingIdApiMaps(
        trackingId: String?,
        apiName: String?,
        sessionDependent: Boolean? = true
    ): List<TrackingIdApiMaps>

    suspend fun insert(iterator: Iterable<TrackingIdApiMaps>)

    suspend fun deleteAll()
}
