/*
 * Declares the store operations for certificates: bulk insert, delete all, a one-off suspend read
 * and an observable LiveData list.
 */
package com.lanletra.recruiter.data.entities.verification

import androidx.lifecycle.LiveData

interface CertificateDao {
    suspend fun insert(cert: Iterable<Certificate>)

    fun findAll(): LiveData<List<Certificate>>

    suspend fun deleteAll()

    suspend fun getCertificates(): List<Certificate>
}
