package app.ui.util

import com.facebook.appevents.iap.InAppPurchaseUtils
import java.lang.reflect.Method

/** Facebook core's reflection helpers (InAppPurchaseUtils) under the names their callers use. */
object UiHelpers {

    /** The class of that name, or null when it is not on the class path. */
    @JvmStatic
    fun getClassOrNull(className: String): Class<*>? = InAppPurchaseUtils.getClass(className)

    /** The public method, or null when the class has none of that name and parameters. */
    @JvmStatic
    fun getPublicMethodOrNull(clazz: Class<*>, methodName: String, vararg args: Class<*>?): Method? =
        InAppPurchaseUtils.getMethod(clazz, methodName, *args)

    /** The method's result, or null when the call fails. */
    @JvmStatic
    fun invokeMethodSafely(clazz: Class<*>, method: Method, obj: Any?, vararg args: Any?): Any? =
        InAppPurchaseUtils.invokeMethod(clazz, method, obj, *args)
}
