package app.profile

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that uploads the company logo from a URI.
 */
internal class AvatarUploadCoroutine(
    private val fragment: CompanyNameAndLogoFragment,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Also calls uploadCompanyLogo, the same as LogoUploadCoroutine.
        fragment.uploadCompanyLogo(uri)
    }
}
