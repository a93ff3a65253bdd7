/*
 * Returns the stored certificates, or, when none are stored, downloads the allowed list, replaces
 * the store with it and saves the given metadata. Any exception yields an empty list.
 */
package app.company.data

import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.data.entities.verification.Certificate as Document

suspend fun MetadataRepo.syncCertificates(metadata: Metadata?=null): List<Document>? {
    try {
        val existing = certificateRepo.getCertificates()

        return if (existing.isEmpty()) {
            val data = apiInterface.getAllowedDocuments().data
            certificateRepo.deleteAll()
            certificateRepo.insert(data?:emptyList())
            if(metadata!=null) {
                dao.insert(metadata)
            }
            // This is null when the response has no data, even though an empty list was stored.
            data
        } else {
            existing
        }
    }catch (e:Exception){
        // Any failure falls back to an empty list
    }
   return emptyList()
}
