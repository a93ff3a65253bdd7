/*
 * Builds one of two composable bodies for the second post-job page, chosen by index. Index 0
 * parses the job post's minimum, maximum and incentive strings to integers and passes them to
 * StringResources.SalaryDetails. Any other index collects four integer flows and an active flag
 * from the page's UI state and passes them, together with that state, to b_2.s. Because
 * collectAsState is used, the body recomposes whenever one of those flows emits.
 */
package app.postjob.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.state.StringResources
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

// Index 0 renders the salary details of the job post; any other index renders the view-model driven content.
fun PostJobContentLambda(
    page: PostJobPageTwo,
    index: Int
): @Composable () -> Unit {
    return invoke@{
        when (index) {
            0 -> {
                var jobPost: JobPost = page.jobPost
                // A missing or non-numeric string becomes 0. For example, "25000" gives 25000,
                // while "25k" or null gives 0.
                var minSalary: Int = jobPost.minSal?.toIntOrNull() ?: 0
                var maxSalary: Int = jobPost.maxSal?.toIntOrNull() ?: 0
                var incentives: Int = jobPost.incentives?.toIntOrNull() ?: 0
                StringResources.SalaryDetails(
                    minSales = minSalary,
                    maxSales = maxSalary,
                    incentives = incentives
                )
            }
            else -> {
                val uiState = page.getJobPostUiState()
                // Each collectAsState subscribes within the composition, so a new emission
                // triggers recomposition with the latest number.
                val primaryValue: Int = page.getJobPostUiState().primaryValue.collectAsState().value
                val secondaryValue: Int = page.getJobPostUiState().secondaryValue.collectAsState().value
                val tertiaryValue: Int = page.getJobPostUiState().tertiaryValue.collectAsState().value
                val quaternaryValue: Int = page.getJobPostUiState().quaternaryValue.collectAsState().value
                // The flag is only collected for non-draft posts.
                val isActive: Boolean =
                    if (page.isDraft) false else page.getJobPostUiState().isActive.collectAsState().value
                android.support.v4.media.session.b_2.s(
                    uiState,
                    primaryValue,
                    secondaryValue,
                    tertiaryValue,
                    quaternaryValue,
                    isActive
                )
            }
        }
    };
}
