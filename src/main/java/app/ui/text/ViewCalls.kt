package app.ui.text

import android.app.Activity
import android.content.Context
import android.view.View

/** Call forms of the view extensions in CommonUtilsKt.kt that take the view as an argument. */

fun show(view: View) {
    view.show()
}

fun setGone(view: View) {
    view.setGone()
}

fun showContextSnackbar(context: Context, message: String) {
    context.showContextSnackbar(message)
}

fun showActivityToast(activity: Activity, message: String) {
    activity.showActivityToast(message)
}

fun hideKeyboard(view: View) {
    view.hideKeyboard()
}

fun loadImage(view: android.widget.ImageView, url: String?, placeholder: Int? = null) {
    view.loadImage(url, placeholder)
}

fun showActionSnackbar(
    view: View,
    @androidx.annotation.StringRes data: Int,
    drawable: Int?,
    actionText: String,
    viewAction: (() -> Unit)?,
): com.google.android.material.snackbar.Snackbar = view.showActionSnackbar(data, drawable, actionText, viewAction)

/** The custom toast (layout_toast) shown for [time] (a Toast duration). */
fun showToast(time: Int, context: Context, message: String?) {
    context.showCustomToast(time, message)
}

fun getFragmentStepName(fragment: androidx.fragment.app.Fragment): String = fragment.getFragmentStepName()

fun getScreenNameForFragment(fragment: androidx.fragment.app.Fragment): String = fragment.getScreenNameForFragment()

fun getTypefaceSemiBold(context: Context): android.graphics.Typeface? = context.getTypefaceSemiBold()

fun View.setVisible() {
    show()
}

@JvmName("setVisibleOf")
fun setVisible(view: View) {
    view.show()
}

fun shake(view: View?) {
    view?.shake()
}

fun resetTextStyle(view: android.widget.TextView, errorText: String?) {
    view.resetTextStyle(errorText)
}

/** Call form of NestedScrollView.scrollToViewInParent: scrolls [scrollView] so that [view] shows. */
fun scrollToViewInParent(view: View?, scrollView: androidx.core.widget.NestedScrollView) {
    scrollView.scrollToViewInParent(view)
}

/** Receiver form: scrolls [scrollView] so that this view shows; a null view scrolls nothing. */
@JvmName("scrollIntoParent")
fun View?.scrollToViewInParent(scrollView: androidx.core.widget.NestedScrollView) {
    scrollView.scrollToViewInParent(this)
}

fun getTypefaceRegular(context: Context): android.graphics.Typeface? = context.getTypefaceRegular()
