package app.postjob.ui

import Bb.ApiResult
import app.credits.sheets.HiltBottomSheetFragment
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.lang.ref.WeakReference

/**
 * Posting from page two waits for the recruiter's profile: the progress sheet closes, and once the
 * profile is read it becomes the page's user and the post is submitted. A failed read submits
 * nothing. [kind] is the shared observer case.
 */
class ProfileObserver(
    private val dialogRef: WeakReference<HiltBottomSheetFragment>,
    private val page: PostJobPageTwo,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        dialogRef.get()?.dismiss()
        if (value is ApiResult.Success) {
            (value.data as? User)?.let { page.user = it }
            PostJobPageTwo.submitJobPost(page)
        }
    }
}
