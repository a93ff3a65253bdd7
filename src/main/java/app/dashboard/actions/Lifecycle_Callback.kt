package app.dashboard.actions

/** AndroidX Activity's back-press callback (enabled flag, handleOnBackPressed). */
typealias Lifecycle_Callback = androidx.activity.OnBackPressedCallback
