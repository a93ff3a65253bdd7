package app.events.internal

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.flags.FragmentGetContextFix

/**
 * Hilt helpers the activities and the Hilt fragment bases call: entry-point lookup and the
 * fragment getContext fix flag, each under the names the callers use.
 */
object AndroidUtils {
    /** The entry point [entryPoint] of the component of [component] (a component or its manager). */
    @JvmStatic
    fun <T> getEntryPoint(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    /** Whether Hilt's fragment getContext fix is disabled, so a fragment keeps its wrapped context. */
    @JvmStatic
    fun isContextFixDisabled(context: Context?): Boolean = FragmentGetContextFix.isFragmentGetContextFixDisabled(context)

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isValidContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isContextReady(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun shouldInject(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun retainsContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isInjectionContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isHiltContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun isCompatibleContext(context: Context?): Boolean = isContextFixDisabled(context)

    @JvmStatic
    fun checkReady(context: Context?): Boolean = isContextFixDisabled(context)
}
