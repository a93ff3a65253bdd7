/*
 * Room row tying a job and a user to a type such as INVITED or APPLIED; the three columns together
 * form the key.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import androidx.room.Entity

@Entity(tableName = "impressions", primaryKeys = ["jobId", "userId", "type"])
data class Impression(val jobId: Long, val userId: Int, val type: String) {
  companion object {
    const val INVITED = "invited"
    const val APPLIED = "applied"
  }
}
