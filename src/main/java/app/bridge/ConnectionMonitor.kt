package app.bridge

import Bb.RecruiterApi

/** The repository behind dashboard.IdentityViewModel: it holds the API client it calls. */
class ConnectionMonitor(@JvmField val apiInterface: RecruiterApi)
