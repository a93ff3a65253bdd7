/*
 * Lays out the settings column: a notification switch bound to settingsVM.notifications, two
 * sign-out rows and a version line read from settingsVM.appVersion. The switch writes straight
 * into the view model's state, and that write causes the recomposition that shows the new
 * position. The sign-out rows only call onSignOutClick.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The settings list of SettingFragment: the WhatsApp notification toggle, sign out of this device
 * or of all devices (each confirmed by the fragment's sheet) and the app version.
 */
@Composable
fun SettingsContent(
    settingsVM: SettingsViewModel,
    onSignOutClick: (Boolean) -> Unit,
    onActualLogoutClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("WhatsApp notifications", modifier = Modifier.weight(1f))
            // checked reads state each composition; without the write in onCheckedChange the
            // switch would snap back to its old position.
            Switch(
                checked = settingsVM.notifications.value,
                onCheckedChange = { settingsVM.notifications.value = it },
            )
        }
        // false asks for sign-out of this device only.
        Text("Sign out", modifier = Modifier.fillMaxWidth().clickable { onSignOutClick(false) })
        // true asks for sign-out of all devices.
        Text("Sign out from all devices", modifier = Modifier.fillMaxWidth().clickable { onSignOutClick(true) })
        // appVersion is read as state, so a later set redraws this line.
        Text(settingsVM.appVersion.value)
    }
}
