package com.lanletra.recruiter.postjob

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.util.concurrent.TimeUnit

/** J15: a signed-in recruiter without a profile posts a first job from PostJobV2Activity. */
@RunWith(RobolectricTestRunner::class)
class PostJobTest {
    private val server = StubServer()

    @Before
    fun start() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val url = server.start()
        System.setProperty("lanletra.api.baseUrl", url)
        System.setProperty("lanletra.status.baseUrl", url)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun idle() = repeat(6) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun page(activity: PostJobV2Activity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.user_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    @Test
    fun recruiterPostsFirstJob() {
        val token = server.login("9876543210")
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        // The splash's routing for a profile not yet soft-completed: its own intent, no extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), PostJobV2Activity::class.java)
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, intent).setup().get()
        idle()
        val one = page(activity)
        println("PostJob: ${one.javaClass.simpleName} shows ${texts(activity.window.decorView)}")
    }
}
