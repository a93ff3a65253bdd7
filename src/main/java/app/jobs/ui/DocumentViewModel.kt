package app.jobs.ui

/**
 * The name InfoDialogFragment casts its Hilt component to on attach (the fragment's injector). The
 * app's fragment component is [app.di3.LocationComponent], the class that carries the fragment
 * injectors (see Hilt_CompanySuggestionFragment), so the cast checks against it.
 */
typealias DocumentViewModel = app.di3.LocationComponent
