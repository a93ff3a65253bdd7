package bb

/** The app's colour tokens (theme.ColorToken) under their scrambled name. */
typealias c_2 = theme.ColorToken
