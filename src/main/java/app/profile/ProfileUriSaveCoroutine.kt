/*
 * Coroutine block that passes a possibly null uri to ProfileFragment.uploadImage; the scope
 * argument is ignored.
 */
package app.profile

import android.net.Uri
import com.lanletra.recruiter.ui.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

internal class ProfileUriSaveCoroutine(private val fragment: ProfileFragment, private val uri: Uri?) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(p1: CoroutineScope) {
            fragment.uploadImage(uri)
        }
    }
