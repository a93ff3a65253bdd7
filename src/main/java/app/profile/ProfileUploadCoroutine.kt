/*
 * Suspend function object that passes the stored Uri to the company details fragment's
 * uploadCompanyLogo when run.
 */
package app.profile

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class ProfileUploadCoroutine(
    private val owner: CompanyDetailsFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.uploadCompanyLogo(uri)
    }
}
