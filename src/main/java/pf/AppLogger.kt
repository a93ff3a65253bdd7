/*
 * Exposes view, text, image, analytics and navigation extension functions from app.ui.text,
 * app.ui.credits and app.common2 as @JvmStatic members of a stateless singleton, so Java and
 * compiled-form callers can reach them as static calls. Most members pass their arguments straight
 * to one extension. Every navigation member goes through safeNavigate, which checks the current
 * destination before it moves. Several pairs hand on to the same helper: toast and showToast, hide
 * and hideView, navigate and navigateSafe, and isNullOrEmpty and isValid.
 */
package pf

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.session.BaseActivity
import app.common2.setOnSafeClickListener
import app.ui.text.getTypefaceRegular
import app.ui.text.trackScreen
import crash.CrashReporter
import app.ui.credits.trackActivityEvent
import app.ui.credits.trackFragmentEvent
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.copyStreamToFile
import app.ui.text.hideKeyboard
import app.ui.text.getScreenNameForFragment
import app.ui.text.loadImage
import app.ui.text.setErrorTextStyle
import app.ui.text.setGone
import app.ui.text.setInvisible
import app.ui.text.show
import app.ui.text.showToast
import app.ui.text.trackActivityScreen
import app.user.prefs.AnalyticsEvent
import java.io.File
import java.io.InputStream

/** The view, event and navigation helpers of app.ui.text and app.ui.credits as static calls. */
object AppLogger {

    @JvmStatic
    fun show(view: View) {
        view.show()
    }

    @JvmStatic
    fun hide(view: View) {
        view.setGone()
    }

    @JvmStatic
    fun invisible(view: View) {
        view.setInvisible()
    }

    @JvmStatic
    fun logEvent(fragment: Fragment, event: AnalyticsEvent, params: Map<String, String?>? = null) {
        fragment.trackFragmentEvent(event, params)
    }

    @JvmStatic
    fun getScreenName(fragment: Fragment): String = fragment.getScreenNameForFragment()

    /** Input filter: only text matching regex can be typed. */
    @JvmStatic
    fun addValidator(editText: EditText, regex: Regex) {
        editText.addRegexFilter(regex)
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, placeholder: Int? = null, error: Int? = null) {
        // placeholder and error are handed on unchanged, including when they are null.
        imageView.loadImage(url, placeholder, error)
    }

    @JvmStatic
    fun onTextChanged(editText: EditText, afterTextChange: (String) -> Unit) {
        editText.addAfterTextChangedListener(afterTextChange)
    }

    @JvmStatic
    fun setText(textView: TextView, text: CharSequence?) {
        // A null text shows as an empty TextView and is not an error.
        textView.text = text
    }

    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        // The lambda receives the clicked view. Each call replaces any listener set earlier on the
        // same view, including one set by setOnDebouncedClick.
        view.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun clear(editText: EditText) {
        // This empties the existing Editable in place and does not set a new text object.
        editText.text.clear()
    }

    @JvmStatic
    fun showError(textView: TextView) {
        textView.setErrorTextStyle()
    }

    @JvmStatic
    fun requestFocus(view: View) {
        // The Boolean that requestFocus returns is dropped, so callers cannot tell whether focus
        // actually moved.
        view.requestFocus()
    }

    @JvmStatic
    fun toast(context: Context, message: String) {
        context.showToast(message)
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        context.showToast(message)
    }

    @JvmStatic
    fun copy(inputStream: InputStream, file: File) {
        inputStream.copyStreamToFile(file)
    }

    /** Navigates by actionId only while the current destination is currentDestinationId. */
    @JvmStatic
    fun safeNavigate(navController: NavController, currentDestinationId: Int, actionId: Int, args: Bundle? = null) {
        // When no destination is set, currentDestination is null and the comparison is false, so
        // nothing happens. Example: with currentDestinationId 5 and the controller on 5, the
        // action runs. If a second tap arrives after the first already moved the controller to 7,
        // that tap is ignored.
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(actionId, args)
        }
    }

    @JvmStatic
    fun logScreen(activity: BaseActivity, screen: String) {
        activity.trackActivityScreen(screen)
    }

    @JvmStatic
    fun logEvent(activity: Activity, event: AnalyticsEvent, params: Map<String, String?>? = null) {
        activity.trackActivityEvent(event, params)
    }

    @JvmStatic
    fun navigate(navController: NavController, currentDestinationId: Int, actionId: Int) {
        // navigate and navigateSafe both pass null as args, so the destination gets no arguments.
        safeNavigate(navController, currentDestinationId, actionId, null)
    }

    /** The app's regular typeface (the old phone field's). */
    @JvmStatic
    fun typeface(context: Context): android.graphics.Typeface? = getTypefaceRegular(context)

    /** A click listener that ignores repeated clicks within a second. */
    @JvmStatic
    fun setOnDebouncedClick(view: View, action: (View) -> Unit) {
        view.setOnSafeClickListener(action)
    }

    @JvmStatic
    fun logScreen(fragment: Fragment, screen: String) {
        trackScreen(fragment, screen)
    }

    /** A Crashlytics breadcrumb naming the fragment that starts. */
    @JvmStatic
    fun logFragmentInit(fragment: Fragment, name: String) {
        // Only name is logged. The fragment is not part of the breadcrumb.
        CrashReporter.getInstance().log(name)
    }

    @JvmStatic
    fun navigateSafe(navController: NavController, currentDestinationId: Int, actionId: Int) {
        safeNavigate(navController, currentDestinationId, actionId, null)
    }

    @JvmStatic
    fun hideView(view: View) {
        view.setGone()
    }

    /** True when text is null or empty (the old phone screen's check of the FCM token). */
    @JvmStatic
    fun isValid(text: String?): Boolean = text.isNullOrEmpty()

    /** A screen's view as it comes up: no soft keyboard left open from the screen before. */
    @JvmStatic
    fun setupView(view: View) {
        view.hideKeyboard()
    }
}
