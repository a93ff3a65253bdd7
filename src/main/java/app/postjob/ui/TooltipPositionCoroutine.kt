/*
 * After a 300 ms pause, shows the multi-option tooltip only the first time. A boolean preference
 * tracks this and is set before the tooltip appears. The tooltip's vertical position comes from
 * the window positions of noteOne and containerTwo. Then delayedPostJobLaunch is scheduled on the
 * page's lifecycle scope, so the tooltip hides 30 seconds later.
 */
package app.postjob.ui

import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import app.ui.text.dpToPx
import app.ui.text.show
import app.user.prefs.AppPrefs
import util.PreferenceUtils
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the multiple-option tooltip once, positioned relative to noteOne inside containerTwo.
suspend fun CoroutineScope.tooltipPositionCoroutine(
    page: PostJobPageTwo
) {
    delay(300L)
    var prefs: SharedPreferences = AppPrefs.preferences
    if (!prefs.getBoolean("multiple_chip_tooltip_shown", false)) {
        PreferenceUtils.putBoolean(
            AppPrefs.preferences,
            "multiple_chip_tooltip_shown",
            true
        )
        val noteLocation = IntArray(2)
        val containerLocation = IntArray(2)
        page.binding.noteOne.getLocationInWindow(
            noteLocation
        )
        page.binding.tooltipMultiOptionText.setX(0f)
        page.binding.containerTwo.getLocationInWindow(
            containerLocation
        )
        // Worked example: note y 900, container y 300, chip group 120 and 45 dp = 135 px at 3x
        // density give 855; with a logo height of 200, tooltipY is 1055.
        val tooltipOffset: Int =
            noteLocation[1] - containerLocation[1] + page.binding.benefitsChipGroup.height +
            page.requireContext().dpToPx(45f)
        val tooltipY: Float =
            (tooltipOffset + page.binding.logoImage.height).toFloat()
        page.binding.tooltipMultiOptionText.setY(tooltipY)
        page.binding.invisibleView.show()
        page.binding.tooltipMultiOptionText.show()
        // lifecycleScope cancels the 30-second timer when the page's lifecycle is destroyed.
        page.lifecycleScope.launch {
            delayedPostJobLaunch(page)
        }
    }
}
