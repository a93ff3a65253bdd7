package app.profile

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that uploads the company logo from a URI.
 */
internal class LogoUploadCoroutine(
    private val fragment: CompanyNameAndLogoFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Runs in the fragment's coroutine so the upload can suspend.
        fragment.uploadCompanyLogo(uri)
    }
}
