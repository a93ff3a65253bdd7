/*
 * Renders an applicant's salary, qualification, skills and industry as composable sections, each
 * reading straight from the applicant given to the constructor. Section through Section4 are
 * extensions on AnimatedVisibilityScope, so they can only be called inside an AnimatedVisibility
 * content block. hill is a FlowRowScope extension that Section3 calls from inside its FlowRow.
 * Every value is passed to AppUtils.matchesWrapped together with a modifier and a text style.
 */
package app.applicant.feedback

import android.util.Log
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import theme.BodyColor
import theme.SectionTitleColor
import theme.detailStyle
import theme.infoStyle
import theme.sectionTitleStyle
import app.util5.AppUtils

/** Composable sections showing the fields of one applicant. */
@OptIn(ExperimentalLayoutApi::class)
class ApplicantFieldsContent(
    val applicant: Applicant,
) {
    /**
     * Shows salary_formatted after a salary icon. If applicantProfile or the field is null, the
     * string template produces the literal text "null" rather than an empty string.
     */
    @Composable
    fun AnimatedVisibilityScope.Section() {
        Row {
            // The icon is fixed at 16dp and centred vertically against the text. The text's 4dp
            // start padding keeps a gap between the two.
            Image(
                painterResource(id = R.drawable.ic_salary), "salary", Modifier.size(16.dp).align(Alignment.CenterVertically)
            )
            AppUtils.matchesWrapped(
                "${applicant.applicantProfile?.salary_formatted}",
                Modifier.padding(start = 4.dp),
                MaterialTheme.typography.infoStyle.copy(color = BodyColor),
            )
        }
    }

    /**
     * Uses the same icon-and-text layout as Section, for qualification_formatted, and prints
     * "null" the same way when the value is missing.
     */
    @Composable
    fun AnimatedVisibilityScope.Section2() {
        Row {
            Image(
                painterResource(id = R.drawable.ic_education), "education", Modifier.size(16.dp).align(Alignment.CenterVertically)
            )
            AppUtils.matchesWrapped(
                "${applicant.applicantProfile?.qualification_formatted}",
                Modifier.padding(start = 4.dp),
                MaterialTheme.typography.infoStyle.copy(color = BodyColor),
            )
        }
    }

    /** One text per skill of the applicant's profile. */
    @Composable
    fun FlowRowScope.hill() {
        // Logs the whole list, or "null" when it is missing, before the loop. This runs on every
        // recomposition of the enclosing FlowRow.
        Log.d("AABBCC_endno", "${applicant.applicantProfile?.skills_arr_formatted}")
        // orEmpty turns a missing profile or list into an empty loop. In that case the Skills
        // title still appears, but no items follow it.
        for (skill in applicant.applicantProfile?.skills_arr_formatted.orEmpty()) {
            // A null element is only left out of the log. It is still rendered below as the text
            // "null".
            if (skill != null) {
                Log.d("AABBCC_end", skill)
            }
            // Each call emits a separate child of the FlowRow, so the skills wrap onto new lines
            // one by one.
            AppUtils.matchesWrapped(
                "$skill",
                Modifier,
                MaterialTheme.typography.detailStyle.copy(color = BodyColor),
            )
        }
    }

    @Composable
    fun AnimatedVisibilityScope.Section3() {
        // The 18dp bottom padding separates this section from whatever is placed after it.
        Box(modifier = Modifier.padding(bottom = 18.dp)) {
            Column {
                Text(
                    "Skills",
                    Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.sectionTitleStyle.copy(color = SectionTitleColor),
                )
                // Despite its name, this value is the FlowRow's horizontal arrangement: an 8dp gap
                // between skills on the same line. The next argument puts 10dp between wrapped
                // lines.
                val padding = Arrangement.spacedBy(8.dp)
                FlowRow(
                    Modifier,
                    padding,
                    Arrangement.spacedBy(10.dp),
                ) {
                    // hill must run inside this FlowRow lambda, since it needs the FlowRowScope
                    // receiver.
                    hill()
                }
            }
        }
    }

    @Composable
    fun AnimatedVisibilityScope.Section4() {
        // Uses the same title-plus-18dp-padding layout as Section3, with a single icon-and-text
        // row instead of a flow.
        Box(modifier = Modifier.padding(bottom = 18.dp)) {
            Column {
                Text(
                    "Industry",
                    Modifier.padding(bottom = 8.dp),
                    style = MaterialTheme.typography.sectionTitleStyle.copy(color = SectionTitleColor),
                )
                Row {
                    val align = Modifier.size(16.dp).align(Alignment.CenterVertically)
                    Image(
                        painterResource(id = R.drawable.trash), "Assets", align
                    )
                    // Calls toString on industriesFormatted and places the result in a template. A
                    // null value therefore shows as "null".
                    AppUtils.matchesWrapped(
                        "${applicant.industriesFormatted.toString()}",
                        Modifier.padding(start = 4.dp),
                        MaterialTheme.typography.detailStyle.copy(color = BodyColor),
                    )
                }
            }
        }
    }
}
