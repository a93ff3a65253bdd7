package com.lanletra.recruiter.profile

import android.database.DataSetObserver
import android.os.Handler
import android.os.Looper
import android.widget.Filter
import androidx.navigation.fragment.NavHostFragment
import app.profile.PersonalDetailsFragment
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.dashboardAfterSplash
import com.lanletra.recruiter.R
import com.lanletra.recruiter.click
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.idleUntil
import com.lanletra.recruiter.screenTexts
import com.lanletra.recruiter.startForApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer
import kotlin.concurrent.thread

/** From their profile the recruiter edits their name; the server keeps it and the profile they return to shows it; an empty name is refused with a message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WorkerThreadFilter::class])
class EditDetailsTest {
    companion object {
        private val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun recruiterEditsTheirNameFromTheProfile() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        val token = server.login("9876543210", "Asha Rao", "Rao Logistics")
        val dashboard = dashboardAfterSplash(token).also { idle() }
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Drawer head -> profile -> Edit opens the personal-details sheet, filled from the saved user.
        click(dashboard.binding.navView, "Asha Rao"); idle()
        click(host.requireView(), "Edit"); idle()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PersonalDetailsFragment>().single()
        assertEquals("Asha Rao", sheet.binding.etUserName.text.toString())
        // An empty name shows the form's message and sends nothing.
        sheet.binding.etUserName.setText("")
        sheet.binding.updateChip.performClick(); idle()
        assertTrue("Please enter your name" in screenTexts(sheet.dialog!!.window!!.decorView))
        assertEquals("Asha Rao", server.recruiterByPhone("9876543210")!!.profile["full_name"])
        // The form also asks for a valid e-mail, which this recruiter has not given yet.
        sheet.binding.etUserName.setText("Asha Menon")
        sheet.binding.etEmailId.setText("asha@rao.example")
        sheet.binding.updateChip.performClick()
        idleUntil { server.recruiterByPhone("9876543210")!!.profile["full_name"] == "Asha Menon" }
        assertEquals("Asha Menon", server.recruiterByPhone("9876543210")!!.profile["full_name"])
        // Back on the profile, which shows the saved name without being opened again.
        sheet.binding.cross.performClick()
        idleUntil { "Asha Menon" in screenTexts(host.requireView()) }
        val shown = screenTexts(host.requireView())
        assertEquals(R.id.profile, host.navController.currentDestination?.id)
        assertTrue(shown.toString(), "Asha Menon" in shown)
    }

    @Test
    fun typingACompanyNameChangesTheSuggestionsOnlyWhenTheListIsTold() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        server.login("9876543219", "Dev Rao", "Veda Foods")
        val token = server.login("9876543218", "Mira Rao", "Veda Travels")
        val dashboard = dashboardAfterSplash(token).also { idle() }
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        click(dashboard.binding.navView, "Mira Rao"); idle()
        click(host.requireView(), "Edit"); idle()
        val field = host.childFragmentManager.fragments.filterIsInstance<PersonalDetailsFragment>().single().binding.etCompanyName
        val adapter = field.adapter
        var told = adapter.count
        adapter.registerDataSetObserver(object : DataSetObserver() { override fun onChanged() { told = adapter.count } })
        // The lookup runs on the filter's thread; the server holds its answer until the UI thread has idled.
        synchronized(ReflectionHelpers.getField<Any>(server, "lock")) { field.setText("Veda"); idle(2) }
        repeat(20) { assertEquals("rows changed without a notification", told, adapter.count); Thread.sleep(50) }
        assertTrue(idleUntil { adapter.count == 2 })
        assertEquals(2, told)
    }
}

/**
 * Filters on a worker thread and publishes on the main one, as Android's Filter does; Robolectric's
 * own filters in place on the main thread, where the company-name lookup (which waits for a delay
 * on the main looper) never ends.
 */
@Implements(Filter::class)
class WorkerThreadFilter {
    @RealObject lateinit var filter: Filter

    @Implementation
    fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            val results = ReflectionHelpers.callInstanceMethod<Any>(filter, "performFiltering",
                from(CharSequence::class.java, constraint))
            main.post {
                ReflectionHelpers.callInstanceMethod<Any>(filter, "publishResults",
                    from(CharSequence::class.java, constraint), from(Class.forName("android.widget.Filter\$FilterResults"), results))
                listener?.onFilterComplete(ReflectionHelpers.getField(results, "count"))
            }
        }
    }
}
