/*
 * Static one-line wrappers around Android platform calls, marked JvmStatic so Java code can call
 * them without the object instance. Each wrapped method belongs to API level 28, so callers must
 * check the device level first. No state is held; every call goes straight to the platform.
 */
package app.compat

import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.concurrent.Executor

object PlatformApi {
    /**
     * Both this and createAsync return Handler.createAsync, whose messages are not held back by
     * synchronization barriers.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler =
        Handler.createAsync(looper)

    @JvmStatic
    fun createAsync(looper: Looper): Handler =
        Handler.createAsync(looper)

    @JvmStatic
    fun getDigitStrings(symbols: DecimalFormatSymbols): Array<String> =
        symbols.digitStrings

    @JvmStatic
    fun getLongVersionCode(packageInfo: PackageInfo): Long =
        packageInfo.longVersionCode

    @JvmStatic
    fun getMainExecutor(context: Context): Executor =
        context.mainExecutor

    @JvmStatic
    fun getNetwork(parameters: JobParameters) {
        parameters.network
    }

    @JvmStatic
    fun getProcessName(): String =
        Application.getProcessName()

    /**
     * The Icon methods take Any and cast, so a non-Icon argument throws ClassCastException. The
     * platform also throws when the icon's type does not match: resource fields need a resource
     * icon, and uri needs a URI-based one.
     */
    @JvmStatic
    fun getIconResId(icon: Any): Int =
        (icon as Icon).resId

    @JvmStatic
    fun getIconResPackage(icon: Any): String =
        (icon as Icon).resPackage

    /**
     * All four cutout insets are in pixels.
     */
    @JvmStatic
    fun getSafeInsetBottom(cutout: DisplayCutout): Int =
        cutout.safeInsetBottom

    @JvmStatic
    fun getSafeInsetLeft(cutout: DisplayCutout): Int =
        cutout.safeInsetLeft

    @JvmStatic
    fun getSafeInsetRight(cutout: DisplayCutout): Int =
        cutout.safeInsetRight

    @JvmStatic
    fun getSafeInsetTop(cutout: DisplayCutout): Int =
        cutout.safeInsetTop

    @JvmStatic
    fun getScaledHoverSlop(configuration: ViewConfiguration): Int =
        configuration.scaledHoverSlop

    @JvmStatic
    fun getTextMetricsParams(view: AppCompatTextView): PrecomputedText.Params =
        view.textMetricsParams

    @JvmStatic
    fun getIconType(icon: Any): Int =
        (icon as Icon).type

    @JvmStatic
    fun getIconUri(icon: Any): Uri =
        (icon as Icon).uri

    @JvmStatic
    fun setFirstBaselineToTopHeight(
        textView: TextView,
        firstBaselineToTopHeight: Int
    ) {
        // The platform rejects negative heights with IllegalArgumentException.
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight)
    }

    @JvmStatic
    fun shouldShowMenuShortcutsWhenKeyboardPresent(configuration: ViewConfiguration): Boolean =
        configuration.shouldShowMenuShortcutsWhenKeyboardPresent()
}
