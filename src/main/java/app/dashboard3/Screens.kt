package app.dashboard3

/** The one-time screens' route type (see com.lanletra.recruiter.ui.Screen). */
typealias Screen = com.lanletra.recruiter.ui.Screen
