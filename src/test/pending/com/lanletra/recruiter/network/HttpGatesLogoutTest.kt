// Not compiled yet (outside src/test/java): J06's 403 logout needs the event-log registry
// (ComponentRegistry), whose Room database EventDatabase_Impl is still out of the build. These
// cases go back into HttpGatesTest once it is in, with its helpers:
// private val prefs get() = app.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
// private fun signInWithEndedSession() = prefs.edit().putBoolean("is_logged_in", true)
//     .putString("authorization", "ended-session").commit()
    @Test
    fun endedSessionLogsOutAndRestartsAtSplash() {
        signInWithEndedSession()
        assertEquals(403, call("recruiter/profile"))
        assertFalse(prefs.getBoolean("is_logged_in", false))
        assertEquals(app.getString(R.string.session_expired), prefs.getString("log_out_message", null))
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
    @Test
    fun tooOldAppVersionKeepsTheUpdateTextAsLogoutMessage() {
        server.minVersionCode = 230010902
        signInWithEndedSession()
        assertEquals(403, call("recruiter/profile"))
        assertEquals(StubServer.UPDATE_TEXT, prefs.getString("log_out_message", null))
    }
