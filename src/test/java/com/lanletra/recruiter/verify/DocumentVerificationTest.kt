package com.lanletra.recruiter.verify

import android.app.Activity
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import android.content.ContentProvider
import android.content.ContentValues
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
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.R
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
 * J19: a recruiter with a verified email and no company document is sent by the dashboard to the
 * document screen, picks a document type, types its number, gives an image file and submits; the
 * app uploads the file and the server holds the document under review; the recruiter then views the
 * document (DocumentViewerFragment).
 */
@RunWith(RobolectricTestRunner::class)
class DocumentVerificationTest {
    companion object {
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
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(picked.name, picked.length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(picked, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun recruiterUploadsACompanyDocument() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.documents")
        ShadowChoreographer.setPaused(true)
        val phone = "9876543210"
        val token = server.login(phone, "Asha Rao", "Rao Logistics")
        // The email was verified earlier (J18).
        server.recruiterByPhone(phone)!!.apply { profile["email"] = "asha@raologistics.in"; verifiedEmail = "asha@raologistics.in" }
        val dashboard = dashboardAfterSplash(token).also { idle() }

        // The dashboard's verify prompt: verified email and no document lead to the document screen.
        dashboard.handleDocumentVerification()
        idle()
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.documentVerificationFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as DocumentVerificationFragment
        val root = screen.requireView()

        // Pick "GST certificate" from the allowed types the server lists.
        val list = root.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCertificates)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "GST certificate" }
        row.performClick()
        root.requireViewById<TextView>(R.id.etSelectedCert).text = "29ABCDE1234F1Z5"

        // Give an image file through the picker.
        picked = File(RuntimeEnvironment.getApplication().filesDir, "gst.png").apply {
            outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        root.requireViewById<android.view.View>(R.id.chipFile).performClick()
        val pick = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.documents/gst.png")))
        idle()

        root.requireViewById<android.view.View>(R.id.verifyAccount).performClick()
        repeat(3) { idle() }

        val company = server.recruiterByPhone(phone)!!.company
        assertEquals("under_review", company["document_status"])
        assertEquals("GST", company["document_type"])
        assertEquals("29ABCDE1234F1Z5", company["document_no"])
        assertNotNull(company["document_url"])
        assertTrue(company["document_url"].toString().endsWith("gst.png"))

        // The document view, as the screen's clickView opens it: its tab check (home, post-jobs,
        // profile) matches no graph here, so the test takes the action it names with the app's copy.
        val copy = File(RuntimeEnvironment.getApplication().cacheDir, "images/gst.png")
        host.navController.navigate(R.id.action_documentVerificationFragment_to_documentViewerFragment2, bundleOf("FILEPATH" to copy.absolutePath))
        repeat(3) { idle() }
        val viewer = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals(R.id.documentViewerFragment2, host.navController.currentDestination?.id)
        assertTrue(screenTexts(viewer).toString(), "xxxxxF1Z5 . GST certificate" in screenTexts(viewer))
        val photo = viewer.requireViewById<ImageView>(R.id.photoView)
        assertEquals(View.VISIBLE, photo.visibility)
        assertNotNull(photo.drawable)
    }
}

private var picked = File("")
