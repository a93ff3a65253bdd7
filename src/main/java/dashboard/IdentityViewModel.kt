package dashboard

import androidx.lifecycle.ViewModel
import app.bridge.ConnectionMonitor

/** Dashboard view model over [ConnectionMonitor]; the DI graph builds it with its own API client. */
class IdentityViewModel(private val repository: ConnectionMonitor) : ViewModel()
