/*
 * Runs the company-document upload end to end against a StubServer that the whole class shares.
 * PickedDocuments answers the picker URI handed back to the app and serves whatever file the
 * top-level picked variable names at the moment the app reads it. So picked must be written before
 * the picker result is delivered. The test moves from the splash to PostJobV2Activity's e-mail
 * page, goes on to the document page through its navigation host and fills in type, number and
 * file. It then checks the server's company record and navigates to the viewer itself to check
 * what it shows.
 */
package com.lanletra.recruiter.verify

import android.app.Activity
import com.lanletra.recruiter.page
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.EmailVerificationFragment
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import com.lanletra.recruiter.ui.verification.DocumentVerificationFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import java.io.File

/**
 * A recruiter without an e-mail and with no company document takes "Check later" on the
 * post-job e-mail screen to the document screen, picks a document type, types its number, gives an
 * image file and submits; the app uploads the file and the server holds the document under review;
 * the recruiter then views the document (DocumentViewerFragment).
 */
@RunWith(RobolectricTestRunner::class)
class DocumentVerificationTest {
    companion object {
        /**
         * A single static instance, started once in startServer and stopped once in stopServer.
         */
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The phone's document picker: serves one image file the recruiter picks. */
    class PickedDocuments : ContentProvider() {
        override fun onCreate() = true
        /**
         * Reports PNG for every URI, whatever its path.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Ignores projection, selection and sort. It returns one row holding the display name and
         * size of picked, read at query time.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(picked.name, picked.length())) }
        /**
         * Opens picked read-only whatever the URI or requested mode, so the URI's path plays no
         * part.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * The app only reads from this provider, so insert, update and delete change nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun recruiterUploadsACompanyDocument() {
        // All three providers must be registered before the splash is built, because the app
        // reaches them during start-up and while picking.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.lanletra.recruiter.FacebookInitProvider")
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.documents")
        ShadowChoreographer.setPaused(true)
        val phone = "9876543210"
        // A recruiter with a profile but no e-mail: the splash opens the post-job e-mail screen.
        val token = server.login(phone, "Asha Rao", "Rao Logistics")
        server.recruiterByPhone(phone)!!.profile.apply { put("is_soft_profile_completed", true); put("email", "") }
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_logged_in", true).putString("authorization", token).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The splash may start intents that have no component before the one for the next screen.
        // generateSequence drains the queue until it finds one with a component or the queue runs
        // dry, and the loop stops idling once it has one.
        repeat(20) { if (next == null) { idle(8); next = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component != null } } }
        val activity = Robolectric.buildActivity(PostJobV2Activity::class.java, next).setup().get()
        idle(8)
        assertTrue(page(activity) is EmailVerificationFragment)

        // "Check later" leads on to the document screen.
        page(activity).requireView().findViewById<View>(R.id.tvLater)!!.performClick()
        idle()
        // The navigation host is read so that destinations can be checked by id and navigated to
        // directly.
        val host = activity.supportFragmentManager.findFragmentById(R.id.user_nav_host) as NavHostFragment
        assertEquals(R.id.documentVerificationFragment, host.navController.currentDestination?.id)
        val screen = page(activity) as DocumentVerificationFragment
        val root = screen.requireView()

        // Pick "GST certificate" from the allowed types the server lists.
        val list = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCertificates)
        // A RecyclerView creates no child rows until it is measured and laid out. measure(0, 0)
        // passes unspecified specs, and the 1080 by 1920 layout gives the rows room to bind.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Every row is read as a TextView, and first throws if no row reads GST certificate.
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "GST certificate" }
        row.performClick()
        root.requireViewById<TextView>(R.id.etSelectedCert).text = "29ABCDE1234F1Z5"

        // Give an image file through the picker.
        picked = File(RuntimeEnvironment.getApplication().filesDir, "gst.png").apply {
            outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        root.requireViewById<android.view.View>(R.id.chipFile).performClick()
        // Holds the picker intent with its request code, so receiveResult can deliver the answer
        // to the same request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // The provider answers this content URI from picked, whatever the path segment says.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.documents/gst.png")))
        idle()

        root.requireViewById<android.view.View>(R.id.verifyAccount).performClick()
        // Three idle rounds give the upload and the submit call time to reach the server.
        repeat(3) { idle() }

        val company = server.recruiterByPhone(phone)!!.company
        assertEquals("under_review", company["document_status"])
        assertEquals("GST", company["document_type"])
        assertEquals("29ABCDE1234F1Z5", company["document_no"])
        assertNotNull(company["document_url"])
        // The stored URL must end with the picked file's name.
        assertTrue(company["document_url"].toString().endsWith("gst.png"))

        // The document view, as the screen's clickView opens it: its tab check (home, post-jobs,
        // profile) matches no destination here, so the test takes the action it names with the app's copy.
        val copy = File(RuntimeEnvironment.getApplication().cacheDir, "images/gst.png")
        // The viewer gets the file's path through the FILEPATH argument.
        host.navController.navigate(R.id.action_documentVerificationFragment_to_documentViewerFragment2, bundleOf("FILEPATH" to copy.absolutePath))
        repeat(3) { idle() }
        // The primary navigation fragment of the host is the fragment of the current destination.
        val viewer = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(R.id.documentViewerFragment2, host.navController.currentDestination?.id)
        // On failure the message prints every text on the viewer. Only the number's last four
        // characters appear after the mask, followed by the type label.
        assertTrue(screenTexts(viewer).toString(), "xxxxxF1Z5 . GST certificate" in screenTexts(viewer))
        val photo = viewer.requireViewById<ImageView>(R.id.photoView)
        assertEquals(View.VISIBLE, photo.visibility)
        assertNotNull(photo.drawable)
    }
}

/**
 * Top-level because the provider is instantiated by Robolectric, not by the test, so the test and
 * PickedDocuments share the file through this variable.
 */
private var picked = File("")
