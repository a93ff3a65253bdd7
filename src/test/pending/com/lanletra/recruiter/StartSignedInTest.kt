// Not compiled yet (outside src/test/java): J02, a signed-in user without a profile. The splash
// waits on the profile call, whose answer the app can't read yet (Retrofit finds no converter
// for ResponseData<User>), so it starts no screen; this case goes back into StartTest then (with
// import android.content.Context and org.junit.Assert.assertNotNull).
    @Test
    fun signedInUserWithoutProfileIsSentToPostJobOnboarding() {
        val token = server.login("9876543210")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val next = nextIntentFromSplash()?.component?.className
        assertNotNull("the splash started no screen", next)
        assertEquals("com.lanletra.recruiter.ui.postjob.PostJobV2Activity", next)
    }
