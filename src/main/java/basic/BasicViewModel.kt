package basic

import androidx.lifecycle.ViewModel

/** A view model the DI graph builds with no dependencies; it holds no state of its own. */
class BasicViewModel : ViewModel()
