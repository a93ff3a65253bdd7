package names

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Built with the scope's saved state, so the values it keeps there outlive process death.
 */
class ProfileNameViewModel(val savedStateHandle: SavedStateHandle) : ViewModel()
