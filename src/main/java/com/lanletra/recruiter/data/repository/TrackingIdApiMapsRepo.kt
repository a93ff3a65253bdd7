/*
 * Forwards each insert, lookup and clear of tracking-id mappings to TrackingIdApiMapsDao
 * unchanged, so any filtering by API name or session happens in that DAO.
 */
package com.lanletra.recruiter.data.repository

import Bb.RecruiterApi
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMaps
import com.lanletra.recruiter.base.entitiesv2.TrackingIdApiMapsDao

class TrackingIdApiMapsRepo(private val trackingIdApiMapsDao: TrackingIdApiMapsDao,private  val apiInterface: RecruiterApi) {

    suspend fun insert(trackingIdApiMaps: Iterable<TrackingIdApiMaps>) {
        trackingIdApiMapsDao.insert(trackingIdApiMaps)
    }

    suspend fun getTrackingIdApiMaps(apiName: String?): List<TrackingIdApiMaps> {
        return trackingIdApiMapsDao.getTrackingIdApiMaps(apiName)
    }

    suspend fun getAll(): List<TrackingIdApiMaps> {
        return trackingIdApiMapsDao.getAll()
    }

    /**
     * Both trackingId and apiName may be null and are handed on as given; how a null matches
     * stored rows is decided by the DAO query.
     */
    suspend fun getSessionDependentTrackingIdApiMaps(
        trackingId: String?,
        apiName: String?
    ): List<TrackingIdApiMaps> {
        return trackingIdApiMapsDao.getSessionDependentTrackingIdApiMaps(trackingId,apiName)
    }

    suspend fun deleteAll() {
        trackingIdApiMapsDao.deleteAll()
    }
}
