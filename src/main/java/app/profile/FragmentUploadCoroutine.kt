/*
 * Suspend function object whose invocation hands the stored Uri to the owning personal details
 * fragment's uploadPhoto.
 */
package app.profile

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class FragmentUploadCoroutine(
    private val owner: PersonalDetailsFragment2,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.uploadPhoto(uri)
    }
}
