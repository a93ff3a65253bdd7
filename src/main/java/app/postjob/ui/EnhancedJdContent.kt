package app.postjob.ui

import Bb.ApiResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.lanletra.recruiter.base.entities.metadata.EnhancedJDResponse
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * The suggested job description of post-job page two (PostJobPageTwoCallback case 4): the post's
 * own enhanced description, else the suggested template (descriptive, else static) as plain text,
 * which the recruiter may edit. The text is kept on the post; under 30 characters the page shows
 * its length error (callback 26), otherwise the error goes (callback 27).
 */
@Composable
fun EnhancedJdContent(result: ApiResult.Success, page: PostJobPageTwo) {
    val response = result.data as? EnhancedJDResponse ?: EnhancedJDResponse()
    val templateHtml = response.templates?.descriptiveTemplate ?: response.templates?.staticTemplate ?: ""
    val template = remember(templateHtml) {
        HtmlCompat.fromHtml(templateHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }
    val text = remember { mutableStateOf(page.jobPost.enhancedJobDescription ?: template) }
    LaunchedEffect(template) {
        if (page.jobPost.enhancedJobDescription.isNullOrEmpty() && template.isNotEmpty()) {
            page.jobPost.enhancedJobDescription = template
            text.value = template
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = "Job description", style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(
            value = text.value,
            onValueChange = { typed ->
                text.value = typed
                page.jobPost.enhancedJobDescription = typed
                if (typed.trim().length < 30) {
                    PostJobPageTwoCallback(page, 26).invoke("Job Description must be between 30 to 30000 characters.")
                } else {
                    PostJobPageTwoCallback(page, 27).invoke(true)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            minLines = 5
        )
    }
}
