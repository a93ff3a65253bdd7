package app.jobpost

import androidx.compose.runtime.MutableState
import com.lanletra.recruiter.base.entities.JobPost
import kotlinx.coroutines.delay

// Raises the flag for a short moment when the post qualifies, then lowers it again.
class FlagResetCoroutine(private val post: JobPost?, private val flag: MutableState<Boolean>) {
    suspend operator fun invoke() {
        // Only a post with a job id raises the flag; a null post leaves it untouched.
        if (post?.hasJobId() == true) {
            flag.value = true
            // The flag stays true for 100 ms before it is cleared.
            delay(100)
            flag.value = false
        }
    }
}
