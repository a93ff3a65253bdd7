/*
 * Lays out the post-success sheet as stateless Compose. Every button only forwards to a caller's
 * callback, so the caller decides whether to close or move on, not this sheet. What it shows
 * depends on the arguments alone: the job id line, and a tappable banner that can open a link
 * before reporting the tap.
 */
package app.banner

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanletra.recruiter.R

/**
 * The sheet JobPostingDialog shows once a job is posted: a tick and "Job posted successfully"
 * (with the job id when one is stored), the premium banner image when the server turned it on
 * (a tap opens [bannerIntentUrl] and closes the sheet through [onBannerAction]), and the next
 * steps: post another job, view the jobs, refer a recruiter, done. The cross runs [onClose].
 */
@Composable
fun JobPostedSheetContent(
    onClose: () -> Unit,
    onRefer: () -> Unit,
    onPostAnother: () -> Unit,
    onViewJobs: () -> Unit,
    bannerUrl: String,
    bannerIntentUrl: String,
    showBanner: Boolean,
    showPremiumCard: Boolean,
    isPremium: Boolean,
    trackEvents: Boolean,
    onDone: () -> Unit,
    jobIdText: String?,
    onBannerAction: () -> Unit,
) {
    // The context is taken during composition and used later, inside the banner's click, to start
    // the link's activity.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A full-width box aligned to the top end keeps the close button at the right while the
        // column centres everything else.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.Black)
            }
        }
        Icon(
            Icons.Filled.CheckCircle,
            contentDescription = null,
            tint = Color(0xFF1F8B4C),
            modifier = Modifier.size(56.dp),
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.job_posted_successfully),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            color = Color.Black,
            textAlign = TextAlign.Center,
        )
        // A null, empty or whitespace-only id leaves out the id line; otherwise the id is
        // formatted into the string resource.
        if (!jobIdText.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.job_posted_job_id, jobIdText),
                fontSize = 13.sp,
                color = Color(0xFF5E6C84),
            )
        }
        // The banner shows when the banner flag is on, or when the premium card flag is on for a
        // non-premium user, and only with a non-blank image URL. For example, showBanner false,
        // showPremiumCard true, isPremium false and a URL shows it; isPremium true with showBanner
        // false hides it.
        if ((showBanner || (showPremiumCard && !isPremium)) && bannerUrl.isNotBlank()) {
            Spacer(Modifier.height(16.dp))
            AsyncImage(
                model = bannerUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // With a blank link nothing is launched, but onBannerAction still runs.
                        if (bannerIntentUrl.isNotBlank()) {
                            // If no app can open the link, the ActivityNotFoundException is
                            // swallowed so the tap still reaches onBannerAction; other exceptions
                            // are not caught here.
                            try {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bannerIntentUrl)))
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                        // Runs after the launch attempt, whether or not anything opened.
                        onBannerAction()
                    },
            )
        }
        Spacer(Modifier.height(20.dp))
        // The four actions stack 8dp apart in a fixed order, primary first; none of them closes
        // the sheet itself.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth()) {
            Button(onClick = onPostAnother, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.job_posted_post_another))
            }
            OutlinedButton(onClick = onViewJobs, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.job_posted_view_jobs))
            }
            TextButton(onClick = onRefer, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.refer_a_recruiter))
            }
            TextButton(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.done))
            }
        }
    }
}
