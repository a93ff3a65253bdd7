package app.prefs

import android.content.SharedPreferences
import app.user.prefs.AppPrefs

/** The app's SharedPreferences (app_pref), as the session savers read them. */
fun getPreferences(): SharedPreferences = AppPrefs.preferences
