package com.lanletra.recruiter.push

import android.content.ComponentName
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.idle
import com.lanletra.recruiter.startForApp
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.provider.FirebaseInitProvider
import com.lanletra.recruiter.ui.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer

/** On first start the splash reads the Play install referrer and reports its UTM values to the backend. */
@RunWith(RobolectricTestRunner::class)
class AttributionTest {
    companion object {
        val server = StubServer()

        @BeforeClass @JvmStatic
        fun startServer() {
            server.startForApp()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /** The device's Play Store and its install-referrer service, as the Play Install Referrer library binds it. */
    private fun installPlayStore(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val pm = shadowOf(app.packageManager)
        @Suppress("DEPRECATION")
        pm.installPackage(PackageInfo().apply {
            packageName = store.packageName; versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        pm.addServiceIfNotPresent(store)
        pm.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle): Bundle = Bundle().apply {
                putString("install_referrer", referrer)
                putLong("referrer_click_timestamp_seconds", 1_700_000_000L)
                putLong("install_begin_timestamp_seconds", 1_700_000_060L)
            }
        })
    }

    @Test
    fun firstStartReportsTheInstallReferrer() {
        // The phone is online: the splash connects the referrer service only then.
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        installPlayStore("utm_source=google-play&utm_medium=cpc&utm_campaign=hiring%20drive")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lanletra.recruiter.firebaseinitprovider")
        ShadowChoreographer.setPaused(true)
        fun startSplash() {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            idle()
        }
        startSplash()
        val rst = server.devices.values.firstNotNullOfOrNull { it["rstData"] as? Map<*, *> }
        assertEquals(server.requests.toString(), "google-play", rst?.get("utm_source"))
        assertEquals("cpc", rst?.get("utm_medium"))
        assertEquals("hiring drive", rst?.get("utm_campaign"))
        // The referrer is reported once: a later start does not send it again.
        startSplash()
        assertEquals(1, server.requests.count { it == "POST devices/rst" })
        // A new install whose campaign holds a bare '%' ("20%off", no escape) still starts and
        // reports the referrer, without the value that does not decode.
        AppPrefs.preferences.edit().remove("isReferrerDone").commit()
        installPlayStore("utm_source=partner-site&utm_campaign=20%off")
        startSplash()
        val rst2 = server.devices.values.firstNotNullOfOrNull { it["rstData"] as? Map<*, *> }
        assertEquals("partner-site", rst2?.get("utm_source"))
        assertEquals(null, rst2?.get("utm_campaign"))
    }
}
