/*
 * Serializable key pairing a tracking id and an API name with an optional session flag, with
 * hand-written equality and hashing for use in hash-based collections.
 */
package com.lanletra.recruiter.base.entitiesv2

import java.io.Serializable

data class UniqueTrackingMaps(
    val trackingId:String,
    val apiName:String,
    val sessionDependent:Boolean? = null
): Serializable
{
    override fun toString(): String {
        return "UniqueTrackingMaps(trackingId=$trackingId, apiName=$apiName, sessionDependent=$sessionDependent)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UniqueTrackingMaps

        if (trackingId != other.trackingId) return false
        if (apiName != other.apiName) return false
        if (sessionDependent != other.sessionDependent) return false

        return true
    }

    // Polynomial hash over the fields, kept modulo 1000000007.
    override fun hashCode(): Int {
        var result = stringHash(trackingId) * 31L % 1000000007L
        result = (stringHash(apiName) % 1000000007L + result + 1000000007L) % 1000000007L * 31L % 1000000007L
        // Keys that differ only in sessionDependent being null versus false are unequal but share
        // a hash, because both add 2 while true adds 1.
        return (((if (sessionDependent == true) 1 else 2) % 1000000007L + result + 1000000007L) % 1000000007L).toInt()
    }
}
