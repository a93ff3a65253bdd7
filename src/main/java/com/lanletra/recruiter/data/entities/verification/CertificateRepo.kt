/*
 * Passes certificate deletes, reads and bulk inserts straight through to the CertificateDao it is
 * given, adding no caching or checks of its own.
 */
package com.lanletra.recruiter.data.entities.verification

class CertificateRepo(private val dao: CertificateDao) {
    suspend fun deleteAll() {
        dao.deleteAll()
    }

    suspend fun getCertificates(): List<Certificate> {
        return dao.getCertificates()
    }

    suspend fun insert(certificates: List<Certificate>) {
        dao.insert(certificates)
    }
}
