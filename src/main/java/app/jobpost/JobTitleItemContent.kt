/*
 * Draws one job title row from an already chosen JobTitle, choosing its color by position and
 * passing a remembered click action with the title text and recommended flag.
 */
package app.jobpost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui.common.AppColors
import com.lanletra.recruiter.base.entitiesv2.JobTitle

class JobTitleItemContent(private val index: Int, private val jobTitle: JobTitle, private val onClick: (JobTitle) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val isRecommended = jobTitle.isRecommended
        val titleStr = jobTitle.title.toString()
        // Index 1 gives 2, so it is shaded; index 0 stays white, so rows alternate.
        val color = if ((index + 1) % 2 == 0) AppColors.alternateRowColor else Color.White
        val action = remember(onClick, jobTitle) {
            JobTitleClickAction(1, jobTitle, onClick)
        }
        com.bumptech.glide.c_2.f(titleStr, isRecommended, color, action)
    }
}
