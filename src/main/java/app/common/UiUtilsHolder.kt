/*
 * Collects helpers from this package and from app.ui.text under one object, so Java callers can
 * reach each one as a static method on UiUtils. Most members only forward their arguments to a
 * matching top-level function or extension and keep no state of their own. Observers are tied to
 * the given owner's lifecycle, events go to Services, and the composables are forwarded unchanged,
 * so they run inside the caller's composition.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.analytics.Services
import app.ui.text.formatTimeSpan
import app.ui.text.show
import app.ui.text.showContextSnackbar
import app.ui.text.showCustomToast
import app.ui.text.showSnackbarMessage
import com.lanletra.recruiter.base.entities.gtm.GtmSlide
import email.EmailViewModel
import gtm.GtmUiState

/**
 * The helpers of this package and of app.ui.text under the UiUtils name their callers use, as
 * static members (Java callers call them on the class).
 */
object UiUtils {

    /** The observer stays for the owner's lifecycle. */
    @JvmStatic
    fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
        app.common.observeLiveData(owner, liveData, observer)
    }

    /** Same as [observeLiveData]; the observer gets every result the LiveData sends. */
    @JvmStatic
    fun <T> observeResult(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Any?) {
        // Calls observeLiveData, not observeResult; both top-level functions register a
        // lifecycle-bound observer, so every value that is emitted while the owner is active
        // reaches the observer.
        app.common.observeLiveData(owner, liveData, observer)
    }

    /** The observer gets the first value only and is removed before it runs. */
    @JvmStatic
    fun <T> observeOnce(owner: LifecycleOwner, source: LiveData<T>, observer: (T) -> Any?) {
        app.common.observeOnce(owner, source, observer)
    }

    /** Hands the event on to [Services.trackWithGAv4Props]; facebookAdsGroups names the platforms. */
    @JvmStatic
    fun logEvent(
        name: String,
        params: HashMap<String, String>,
        eventInfo: HashMap<String, String>,
        logToServer: Boolean,
        facebookAdsGroups: Array<String>,
    ) {
        // The spread operator passes the array as the vararg, so an empty array sends no platform
        // names.
        Services.trackWithGAv4Props(name, params, eventInfo, logToServer, *facebookAdsGroups)
    }

    /**
     * A new Bundle is built on each call, so callers can fill it without touching one held
     * elsewhere.
     */
    @JvmStatic
    fun emptyBundle(): Bundle = Bundle()

    /**
     * Each pair's value must be a type a Bundle can hold; androidx bundleOf throws
     * IllegalArgumentException for any other type.
     */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /**
     * Differs from showSnackbar below only in capitalisation: this one takes a Context, the other
     * a View.
     */
    @JvmStatic
    fun showSnackBar(context: Context, message: String) {
        context.showContextSnackbar(message)
    }

    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        view.showSnackbarMessage(message)
    }

    /**
     * The context becomes the receiver, while time and the nullable message are passed through as
     * given.
     */
    @JvmStatic
    fun showCustomToast(time: Int, context: Context, message: String?) {
        context.showCustomToast(time, message)
    }

    @JvmStatic
    fun makeVisible(view: View) {
        view.show()
    }

    /** Milliseconds as "N days" / "N weeks", see [formatTimeSpan]. */
    @JvmStatic
    fun formatDuration(millis: Long): String = formatTimeSpan(millis)

    @JvmStatic
    fun renderBitmap(view: View, config: Bitmap.Config): Bitmap = view.drawToBitmap(config)

    @JvmStatic
    fun findActivity(context: Context): Activity = context.findActivity()

    /**
     * The result arrives through onSuccess or onError rather than a return value, so callers must
     * handle both callbacks.
     */
    @JvmStatic
    fun copyWindowPixels(view: View, window: Window, config: Bitmap.Config, onSuccess: (Bitmap) -> Unit, onError: (Int) -> Unit) {
        copyWindowToBitmap(view, window, config, onSuccess, onError)
    }

    /**
     * Java callers can reach this composable through UiUtils, but it still has to be called from
     * within a composition.
     */
    @JvmStatic
    @Composable
    fun GtmConfigScreen(onStart: () -> Unit, onRetry: () -> Unit) {
        app.common.GtmConfigScreen(onStart, onRetry)
    }

    @JvmStatic
    @Composable
    fun GtmStatusContent(
        state: GtmUiState,
        onRetry: () -> Unit = {},
        onClose: () -> Unit = {},
        onOpen: (Long) -> Unit = {}
    ) {
        // The defaults let Kotlin callers leave out callbacks, and any callback left out does
        // nothing.
        app.common.GtmStatusContent(state, onRetry, onClose, onOpen)
    }

    @JvmStatic
    @Composable
    fun GtmSlideContent(slide: GtmSlide) {
        app.common.GtmSlideContent(slide)
    }

    @JvmStatic
    @Composable
    fun EmailVerificationScreen(
        emailViewModel: EmailViewModel,
        onBack: () -> Unit,
        onEdit: () -> Unit,
        onSend: () -> Unit,
        onResend: () -> Unit,
        onChange: (String) -> Unit = {}
    ) {
        // onChange defaults to a no-op, so text changes are ignored unless a handler is passed.
        app.common.EmailVerificationScreen(emailViewModel, onBack, onEdit, onSend, onResend, onChange)
    }

    @JvmStatic
    @Composable
    fun CompanyNameScreen(
        onBack: () -> Unit,
        companyName: String,
        onNext: () -> Unit,
        onEdit: () -> Unit,
        onSave: () -> Unit,
        enabled: Boolean,
        visible: Boolean
    ) {
        app.common.CompanyNameScreen(onBack, companyName, onNext, onEdit, onSave, enabled, visible)
    }

    @JvmStatic
    @Composable
    fun ContactSalesCard(onContactSale: () -> Unit) {
        app.common.ContactSalesCard(onContactSale)
    }

    @JvmStatic
    @Composable
    fun LogoImage(modifier: Modifier) {
        app.common.LogoImage(modifier)
    }
}
