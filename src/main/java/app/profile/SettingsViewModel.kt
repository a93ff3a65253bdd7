package app.profile

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * State of the settings screen (SettingFragment): the WhatsApp notification toggle, the app version
 * line and the WhatsApp switch the settings list drives.
 */
class SettingsViewModel : ViewModel() {
    val notifications = mutableStateOf(false)
    val appVersion = mutableStateOf("")
    val whatsappEnabled = mutableStateOf(false)
}
