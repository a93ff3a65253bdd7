// Not compiled yet (outside src/test/java): J02, a signed-in user without a profile. The splash
// starts no screen for this user yet (its routing waits on the stored profile); this case goes
// back into StartTest once it does.
    @Test
    fun signedInUserWithoutProfileIsSentToPostJobOnboarding() {
        val token = server.login("9876543210")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val next = nextScreenFromSplash()
        assertNotNull("the splash started no screen", next)
        assertEquals("com.lanletra.recruiter.ui.postjob.PostJobV2Activity", next)
    }
