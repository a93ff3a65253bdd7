package com.lanletra.recruiter.network

import app.di3.AppComponent
import com.lanletra.recruiter.LanleTraRecruiterApplication
import com.lanletra.recruiter.ui.MaintenanceActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** J04: the app's HTTP client sends a 503 answer to the maintenance screen. */
@RunWith(RobolectricTestRunner::class)
class HttpGatesTest {
    private val server = StubServer()
    private lateinit var app: LanleTraRecruiterApplication
    private lateinit var url: String

    @Before
    fun start() {
        url = server.start()
        System.setProperty("lanletra.api.baseUrl", url)
        System.setProperty("lanletra.status.baseUrl", url)
        app = RuntimeEnvironment.getApplication() as LanleTraRecruiterApplication
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun call(path: String, body: String? = null): Int {
        val client = (app.getComponent() as AppComponent).okHttpClient()
        val request = Request.Builder().url(url + path)
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .build()
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun maintenanceOpensTheMaintenanceScreen() {
        server.maintenance = true
        assertEquals(503, call("recruiter/profile"))
        assertEquals(MaintenanceActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component?.className)
    }
}
