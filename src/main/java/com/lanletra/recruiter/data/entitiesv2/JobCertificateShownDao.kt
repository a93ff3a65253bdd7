/*
 * A suspending insert, plus a LiveData lookup by job id that may emit null.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.lifecycle.LiveData

interface JobCertificateShownDao {

    suspend fun insert(shown: JobCertificateShown)

    fun findById(jobId: Long): LiveData<JobCertificateShown?>
}
