/*
 * Exposes the app.ui.text extension helpers, plus two garbeto functions, as @JvmStatic methods of
 * one stateless object, so Java code can write CommonUtilsKt.show(view) instead of calling an
 * extension's static form. Each method only forwards its arguments, in the same order and
 * unchanged, to the matching helper and returns that helper's result. No checks or defaults are
 * added here, so null handling is whatever the target function does.
 */
package app.ui.text

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment

/**
 * The top-level helpers of CommonUtilsKt.kt as static members of a class named CommonUtilsKt,
 * the way their callers (Java ones too) call them.
 */
object CommonUtilsKt {

    /** The splash's link handling: payment redirect links open in the browser (garbeto.handleDeepLink). */
    @JvmStatic
    fun processIntent(intent: android.content.Intent, activity: com.lanletra.recruiter.ui.SplashActivity) {
        garbeto.handleDeepLink(intent, activity)
    }

    @JvmStatic
    fun show(view: View) {
        view.show()
    }

    @JvmStatic
    fun setGone(view: View) {
        view.setGone()
    }

    @JvmStatic
    fun hide(view: View) {
        // Makes the same call as setGone above, so hide and setGone behave identically.
        view.setGone()
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        // The overload is chosen by argument count: this two-argument form goes to showToast,
        // while the three-argument form below goes to showCustomToast.
        context.showToast(message)
    }

    /** The custom toast (layout_toast) shown for [time] (a Toast duration). */
    @JvmStatic
    fun showToast(time: Int, context: Context, message: String?) {
        context.showCustomToast(time, message)
    }

    @JvmStatic
    fun showContextSnackbar(context: Context, message: String) {
        context.showContextSnackbar(message)
    }

    @JvmStatic
    fun showActivityToast(activity: Activity, message: String) {
        activity.showActivityToast(message)
    }

    @JvmStatic
    fun setThrottledClickListener(view: View, delayMillis: Long, lambda: (View) -> Unit) {
        view.setThrottledClickListener(delayMillis, lambda)
    }

    @JvmStatic
    fun addRegexFilter(editText: EditText, regEx: Regex) {
        editText.addRegexFilter(regEx)
    }

    @JvmStatic
    fun addAfterTextChangedListener(editText: EditText, afterTextChange: (String) -> Unit) {
        editText.addAfterTextChangedListener(afterTextChange)
    }

    @JvmStatic
    fun saveBitmapToUri(context: Context, bmp: Bitmap): Uri? = context.saveBitmapToUri(bmp)

    @JvmStatic
    fun captureViewBitmap(view: View): Bitmap = view.captureViewBitmap()

    @JvmStatic
    fun getScreenNameForFragment(fragment: Fragment): String = fragment.getScreenNameForFragment()

    @JvmStatic
    fun getFragmentStepName(fragment: Fragment): String = fragment.getFragmentStepName()

    /** The screen_name event parameter: [getScreenNameForFragment]. */
    @JvmStatic
    fun screenName(fragment: Fragment): String = fragment.getScreenNameForFragment()

    /** The page event parameter: [getFragmentStepName]. */
    @JvmStatic
    fun pageName(fragment: Fragment): String = fragment.getFragmentStepName()

    @JvmStatic
    fun shareToWhatsApp(context: Context, referralText: String?, fileUri: Uri?, isRepost: Boolean, shareTitle: String?) {
        // The four values go to the extension in the order given; isRepost and shareTitle are not
        // interpreted here.
        context.shareToWhatsApp(referralText, fileUri, isRepost, shareTitle)
    }

    /**
     * Like processIntent, this delegates to garbeto rather than to an app.ui.text helper.
     */
    @JvmStatic
    fun currentDateString(): String = garbeto.currentDateString()
}
