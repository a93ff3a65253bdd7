/*
 * Renders one applicant profile section, chosen by an integer kind, as a titled block whose
 * content depends on a shared expanded flag. Kinds 0 and 1 split a comma-separated asset or
 * document string. They show either a two-entry preview or the full raw string, and hand the whole
 * list to RemainingItemsLambda inside an animated region. Any other kind lists work-experience
 * entries as bullet lines and hands them to ApplicantChipRow. The MutableState is read here and
 * passed on to both children, so a write to it recomposes this section and theirs together.
 */
package app.applicant.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import html.HtmlText
import theme.BodyTextColor
import theme.TitleTextColor
import theme.bodyStyle
import theme.titleStyle

/**
 * Holds the applicant, the expanded flag shared with the child composables, and the kind code;
 * nothing is read from them until Content runs inside a composition.
 */
class ApplicantSectionsLambda(
    private val applicant: Applicant,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) {
    // The scope is only required by the AnimatedVisibility content signature.
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Kind 0 is assets, 1 is documents, and every other value, including negatives, falls
        // through to work experience.
        when (kind) {
            0 -> {
                // Split on commas and trimmed, so "Car, Laptop,Phone" becomes [Car, Laptop,
                // Phone]; a null profile or null string gives null and skips the text below, while
                // an empty string gives one empty entry.
                val assets = applicant.applicantProfile?.assets?.split(",")?.map { it.trim() }
                // The 18 dp bottom padding spaces this section from the next one; the
                // work-experience branch has no such padding.
                Box(Modifier.padding(bottom = 18.dp)) {
                    Column {
                        Text(
                            text = "Asset",
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = MaterialTheme.typography.titleStyle().copy(color = TitleTextColor),
                        )
                        Row {
                            Image(
                                painter = painterResource(R.drawable.ic_assets),
                                contentDescription = "Assets",
                                modifier = Modifier.align(Alignment.Top).padding(top = 1.dp),
                            )
                            if (assets != null) {
                                // First two entries, each followed by ", "
                                val preview =
                                    if (assets.size > 2) {
                                        // Worked example: for [Car, Laptop, Phone] the loop yields
                                        // "Car, Laptop, " with a trailing comma and space, and the
                                        // third entry is left to the animated region.
                                        var joined = ""
                                        for (index in 0 until 2) {
                                            joined = joined + assets[index].trim() + ", "
                                        }
                                        joined
                                    } else {
                                        // With two or fewer entries the original string is shown
                                        // untrimmed, so its own spacing is kept and no comma is
                                        // appended.
                                        applicant.applicantProfile?.assets.toString()
                                    }
                                // When the flag is true the short preview is shown and the
                                // animated region below adds the rest; when false the whole raw
                                // string is shown and the region stays hidden.
                                if (expanded.value) {
                                    Text(
                                        text = preview,
                                        modifier = Modifier.padding(start = 4.dp),
                                        style = MaterialTheme.typography.bodyStyle().copy(color = BodyTextColor),
                                    )
                                } else {
                                    Text(
                                        text = applicant.applicantProfile?.assets.toString(),
                                        modifier = Modifier.padding(start = 4.dp),
                                        style = MaterialTheme.typography.bodyStyle().copy(color = BodyTextColor),
                                    )
                                }
                            }
                            // Visible only with more than two entries and a true flag, since with
                            // two or fewer the preview already holds every entry.
                            AnimatedVisibility(
                                visible = assets != null && assets.size > 2 && expanded.value,
                                modifier = Modifier.align(Alignment.CenterVertically),
                            ) {
                                // Receives the full list rather than only the entries past the
                                // preview, plus the same state and kind 0; the receiver supplies
                                // the AnimatedVisibilityScope.
                                RemainingItemsLambda(assets, expanded, 0).Content(this)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Same parsing and layout as the asset branch, applied to the documents string; a
                // null string skips both the text and the animated region.
                val documents = applicant.applicantProfile?.documents?.split(",")?.map { it.trim() }
                Box(Modifier.padding(bottom = 18.dp)) {
                    Column {
                        Text(
                            text = "Documents",
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = MaterialTheme.typography.titleStyle().copy(color = TitleTextColor),
                        )
                        Row {
                            Image(
                                painter = painterResource(R.drawable.ic_documents),
                                contentDescription = "Documents",
                                modifier = Modifier.align(Alignment.Top).padding(top = 1.dp),
                            )
                            if (documents != null) {
                                // First two entries, each followed by ", "
                                val preview =
                                    if (documents.size > 2) {
                                        var joined = ""
                                        for (index in 0 until 2) {
                                            joined = joined + documents[index].trim() + ", "
                                        }
                                        joined
                                    } else {
                                        applicant.applicantProfile?.documents.toString()
                                    }
                                if (expanded.value) {
                                    Text(
                                        text = preview,
                                        modifier = Modifier.padding(start = 4.dp),
                                        style = MaterialTheme.typography.bodyStyle().copy(color = BodyTextColor),
                                    )
                                } else {
                                    Text(
                                        text = applicant.applicantProfile?.documents.toString(),
                                        modifier = Modifier.padding(start = 4.dp),
                                        style = MaterialTheme.typography.bodyStyle().copy(color = BodyTextColor),
                                    )
                                }
                            }
                            AnimatedVisibility(
                                visible = documents != null && documents.size > 2 && expanded.value,
                                modifier = Modifier.align(Alignment.CenterVertically),
                            ) {
                                // Gets the full documents list with kind 1, where the asset branch
                                // passes 0.
                                RemainingItemsLambda(documents, expanded, 1).Content(this)
                            }
                        }
                    }
                }
            }
            else -> {
                Box {
                    Column {
                        Text(
                            text = "Work Experience",
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = MaterialTheme.typography.titleStyle().copy(color = TitleTextColor),
                        )
                        // Entries are used only by index, size and iteration; a null value hides
                        // both the bullet lines and the animated region.
                        val experience = applicant.applicantProfile?.experienceFormatted
                        if (experience != null) {
                            // A true flag shows only the first entry, leaving the rest to the
                            // animated region; false lists every entry.
                            if (expanded.value) {
                                // Keeps an empty list from indexing position 0; with an empty list
                                // nothing is drawn in either state.
                                if (!experience.isEmpty()) {
                                    HtmlText(
                                        html = "&bull " + experience[0],
                                        style = MaterialTheme.typography.bodyStyle().copy(color = BodyTextColor),
                                    )
                                }
                            } else {
                                for (element in experience) {
                                    // Each entry gets the same "&bull " prefix as the single line
                                    // shown when the flag is true.
                                    HtmlText(
                                        html = "&bull " + element,
                                        style = MaterialTheme.typography.bodyStyle().copy(color = BodyTextColor),
                                    )
                                }
                            }
                            // Qualified so the scope-free overload is used inside the Column
                            androidx.compose.animation.AnimatedVisibility(
                                visible = experience.size > 1 && expanded.value,
                            ) {
                                // Gets the full experience list with kind 1; it appears only with
                                // two or more entries while the flag is true.
                                ApplicantChipRow(experience, expanded, 1).Content(this)
                            }
                        }
                    }
                }
            }
        }
    }
}
