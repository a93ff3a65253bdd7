package common

/** The app's preferences holder (app.user.prefs.AppPrefs). */
typealias AppPreferences = app.user.prefs.AppPrefs
