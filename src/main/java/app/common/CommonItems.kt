package app.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ColorToken
import theme.PrimaryTextColor
import V.ComposeCalls

/** Rows shared by the settings lists. */
object CommonItems {
    /**
     * The settings switch for candidate alerts on WhatsApp: on while [enabled] is true (null shows
     * it off); flipping it hands the new value to [onToggle].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ToggleItem(enabled: Boolean?, onToggle: Function1<*, *>, composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Candidate alerts on WhatsApp", Modifier.weight(1f), color = PrimaryTextColor)
            Switch(
                checked = enabled == true,
                onCheckedChange = { (onToggle as (Any?) -> Any?).invoke(it) },
                colors = SwitchDefaults.colors(checkedTrackColor = ColorToken.PRIMARY.color)
            )
        }
    }
}
