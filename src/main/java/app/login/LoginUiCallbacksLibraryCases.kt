package app.login

import androidx.navigation.NavOptions
import kotlinx.serialization.builtins.nullable
import androidx.navigation.PopUpToBuilder
import ai.c0_2
import android.graphics.Bitmap
import app.eventlog.EndPoint
import app.eventlog.EndPointConfig
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.enums.UserDashboard
import f0.Z
import Y0.SemanticsPropertySetters
import java.util.Locale

/*
 * Cases of LoginUiCallbacks that only library internals reach (the real library does this work);
 * kept aside, out of the build. Kind 6 fills NavOptions internals (navigation's navOptions {}
 * builder), kinds 15, 16, 19 and 20 set an image compressor's format, kinds 21 and 22 look up
 * kotlinx.serialization serializers; nothing in the app creates LoginUiCallbacks with these kinds.
 */
class LoginUiCallbacksLibraryCases(val id: Int) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        when (id) {
            6 -> {
                val navOptions = arg1 as NavOptions
                val dashboard = UserDashboard
                // Id 7 is a no-op, so popUpTo keeps its defaults when its value is copied below.
                val popUpToBuilder = LoginUiCallbacks(7)
                if (dashboard != null) {
                    navOptions.f = dashboard
                }
                navOptions.d = -1
                val popUpTo = PopUpToBuilder()
                popUpToBuilder.invoke(popUpTo)
                navOptions.e = popUpTo.a
                navOptions.b = true
                return Unit
            }

            15, 16, 19, 20 -> {
                val compression = arg1 as dg.a_2
                val format = Bitmap.CompressFormat.JPEG
                y9.b_2.v(compression, 2)
                return Unit
            }

            21 -> {
                val type = arg1 as kotlin.reflect.KClass<*>

                // Lookup goes through z4.e_2.T first. The fallback to Wh.d_2 is used only when
                // c0_2.c accepts the type, otherwise the result is null.
                var serializer: kotlinx.serialization.KSerializer<*>? = z4.e_2.T(type)
                if (serializer == null) {
                    serializer = if (c0_2.c(type)) Wh.d_2(type) else null
                }
                return serializer

            }

            22 -> {
                val type = arg1 as kotlin.reflect.KClass<*>

                var serializer: kotlinx.serialization.KSerializer<*>? = z4.e_2.T(type)
                if (serializer == null) {
                    serializer = if (c0_2.c(type)) Wh.d_2(type) else null
                }
                // This is the same lookup as id 21. A found serializer is wrapped by Xh.a_2.a, and
                // a miss stays null.
                return if (serializer != null) (serializer as kotlinx.serialization.KSerializer<Any>).nullable else null
            }

        }
        return Unit
    }
}
