package com.lanletra.recruiter

import android.content.Context
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor

/** Starts the stub server and points the app's settings (`lanletra.api.baseUrl`, `lanletra.status.baseUrl`) at it. */
fun StubServer.startForApp(): String = start().also { url ->
    System.setProperty("lanletra.api.baseUrl", url)
    System.setProperty("lanletra.status.baseUrl", url)
}

/** The texts a screen shows, from its TextViews and its Compose nodes. */
fun screenTexts(view: View): List<String> = when (view) {
    is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(false)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Saves a job for the recruiter signed in with [token] through the server's own save route, as the app posts one. */
fun StubServer.postJob(token: String, json: String) {
    val post = (URL(baseUrl + "recruiter/job/v5/save").openConnection() as HttpURLConnection).apply {
        requestMethod = "POST"; doOutput = true
        setRequestProperty("Authorization", token); setRequestProperty("Content-Type", "application/json")
    }
    post.outputStream.use { it.write(json.toByteArray()) }
    assertEquals(200, post.responseCode)
}

/** A view and all the views under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** The Compose roots under a view. */
fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Signs in the recruiter holding [token] as login leaves app_pref (with any further [prefs] flags), starts the
 * splash, runs [idle] until it starts the next screen and builds the dashboard from that intent.
 */
fun dashboardAfterSplash(token: String, idle: () -> Unit = { com.lanletra.recruiter.idle() }, prefs: Map<String, Boolean> = emptyMap()): DashboardActivity {
    val edit = RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
        .putBoolean("is_logged_in", true).putString("authorization", token)
    prefs.forEach { (k, v) -> edit.putBoolean(k, v) }
    edit.commit()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    repeat(30) { if (shadowOf(splash).peekNextStartedActivity() == null) idle() }
    assertTrue("the splash starts the next screen", shadowOf(splash).peekNextStartedActivity() != null)
    return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).peekNextStartedActivity()).setup().get()
}

/** Runs the main looper [rounds] times for [ms] each, sleeping 50 ms after each so the server's replies can land. */
fun idle(rounds: Int = 10, ms: Long = 500) = repeat(rounds) {
    shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    Thread.sleep(50)
}

/** Idles (rounds of `idle(each, ms)`) until [check] holds, at most [rounds] times; whether it held. */
fun idleUntil(rounds: Int = 30, each: Int = 4, ms: Long = 500, check: () -> Boolean): Boolean {
    repeat(rounds) { if (check()) return true; idle(each, ms) }
    return check()
}

/** The merged Compose nodes under a view (a button's node carries its label and its click). */
fun composeNodes(view: View): List<SemanticsNode> = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

/** Clicks the [index]th clickable Compose node under [view] that shows [text]. */
fun click(view: View, text: String, index: Int = 0) = composeNodes(view)
    .filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }[index]
    .config[SemanticsActions.OnClick].action!!.invoke()

/** The page PostJobV2Activity's navigation host shows. */
fun page(activity: PostJobV2Activity): Fragment =
    (activity.supportFragmentManager.findFragmentById(R.id.user_nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/** Page two of PostJobV2Activity as a fresher job: the recruiter's own number, an interview address, then Post. */
fun postPageTwo(activity: PostJobV2Activity) {
    val two = page(activity).requireView()
    two.findViewById<View>(R.id.checkBoxTwo)!!.performClick()
    two.findViewById<EditText>(R.id.etJobContact)!!.setText("9876543210")
    two.findViewById<EditText>(R.id.etInterviewAddress)!!.setText("12 Main Road Connaught Place")
    idle(6, 300)
    two.findViewById<View>(R.id.saveNext)!!.performClick()
    idle(6, 300)
}

/**
 * Compose's UI dispatcher is one per JVM: a frame it was waiting for when an earlier test of the class ended went
 * with that test's Choreographer callbacks, and it never asks for another, so the screens of the later tests no
 * longer recompose. Asks the Choreographer for its frame again (in `@Before` of a class whose later tests need it).
 */
fun resumeComposeFrames() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
}
