package prefs

/** Where a job share starts (app.user.prefs.ShareSource). */
typealias ShareSource = app.user.prefs.ShareSource
