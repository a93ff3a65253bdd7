/*
 * Shows the multi-option tooltip once, after a short delay, and schedules it to be hidden later.
 */
package app.postjob.ui

import androidx.lifecycle.lifecycleScope
import app.ui.text.show
import app.storage.saveBoolean
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun PostJobPageTwo.postJobPageTwoTooltipShow() {
    delay(300L)
    // The preference flag is saved before the tooltip is shown, so every later call returns early,
    // even if this showing is cut short.
    if (AppPrefs.preferences.getBoolean("multiple_chip_tooltip_shown",
            false)) {
        return
    } else {
        AppPrefs.preferences.saveBoolean("multiple_chip_tooltip_shown", true)
        val array1 = IntArray(2)
        val array2 = IntArray(2)
        binding.run {
            noteEight.getLocationInWindow(array1)
            tooltipMultiOptionText.x = 0.0f
            containerTwo.getLocationInWindow(array2)
            // The tooltip's y is noteEight's window y relative to containerTwo, plus three view
            // heights. For example, with noteEight at 900, containerTwo at 200 and heights of 100,
            // 150 and 80, y is 700 + 330 = 1030.
            tooltipMultiOptionText.y = (array1[1] - array2[1] + this.statusChipGroup.height + this.remarksEdit.height + this.logoImage.height).toFloat()
            this.invisibleView.show()
            this.tooltipMultiOptionText.show()
        }
        // This runs in lifecycleScope, so the 30-second hide is cancelled if that lifecycle is
        // destroyed first.
        lifecycleScope.launch {
            postJobPageTwoDelayedLoad()
        }
    }
}
