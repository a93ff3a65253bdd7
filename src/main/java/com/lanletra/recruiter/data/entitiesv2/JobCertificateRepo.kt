/*
 * Passes JobCertificateShown inserts and per-job lookups straight to the dao; the LiveData from
 * query may hold null.
 */
package com.lanletra.recruiter.data.entitiesv2

import androidx.lifecycle.LiveData

class JobCertificateRepo(val dao: JobCertificateShownDao) {

    suspend fun insertJobCertificateShown(data: JobCertificateShown) {
        dao.insert(data)
    }

    fun query(jobId: Long): LiveData<JobCertificateShown?> = dao.findById(jobId)
}
