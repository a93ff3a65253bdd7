/*
 * Groups small callbacks in one function object, chosen by id. Id 0 rebuilds an event-log EndPoint
 * with the stored authorization header, id 1 returns its Int unchanged, and id 2 turns a string
 * into its upper-cased first letter. Most other ids pass a fixed identifier, and sometimes a
 * readable label, for a SemanticsPropertyReceiver. Ids 3, 7, 8, 9, 24 and 25 do nothing, and ids
 * 10, 17 and 18 accept only null. Each argument is cast to the type its id expects, so a
 * mismatched argument throws ClassCastException.
 */
package app.login

import androidx.navigation.NavOptions
import kotlinx.serialization.builtins.nullable
import androidx.navigation.PopUpToBuilder
import android.graphics.Bitmap
import app.eventlog.EndPoint
import app.eventlog.EndPointConfig
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.base.enums.UserDashboard
import f0.Z
import Y0.SemanticsPropertySetters
import java.util.Locale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class LoginUiCallbacks(val id: Int) : (Any?) -> Any? {

    override fun invoke(arg1: Any?): Any? {
        when (id) {
            0 -> {
                val endPointConfig = arg1 as EndPointConfig
                // Reads the token LoginEventHandler has just stored; with none stored, the header
                // value is an empty string.
                val value = AppPrefs.preferences.getString("authorization", "")
                endPointConfig.addHeader("authorization", value.toString())
                return EndPoint(endPointConfig)
            }

            1 -> {
                val i = arg1 as Int
                return i
            }

            2 -> {
                var it = arg1 as String
                // Example: "recruiter" gives "R" and an empty string gives ""; Locale.ROOT keeps
                // the result independent of the device's default locale.
                return (it.firstOrNull()?.toString()?.uppercase(Locale.ROOT)?.toString()
                    ?: "")
            }

            3, 7, 8, 9 -> {
                return Unit

            }

            4 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                // Each semantics case passes the receiver to Z.w with a fixed identifier string
                // that differs per case.
                Z.w(receiver, "\$this\$semantics", receiver, "yourJobIsPosted", receiver)
                return Unit
            }

            5 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "viewJob", receiver)
                return Unit
            }

            10 -> {
                // Void has no instances, so only null passes this cast; any other argument throws.
                val second = arg1 as Void?
                return Unit
            }

            11 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "JobSeekerSwitchChip", receiver)
                SemanticsPropertySetters.d(receiver, "Looking for a Job ?")
                return Unit
            }

            12 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "back_button_job_post_form", receiver)
                return Unit
            }

            13 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "job_status", receiver)
                return Unit
            }

            14 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "close_job_cta", receiver)
                return Unit
            }

            17, 18 -> {
                // Like id 10, these accept only null.
                val ignored = arg1 as Void?
                return Unit
            }

            23 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "recruiter_chip", receiver)
                SemanticsPropertySetters.d(receiver, "Recruiter Login Chip")
                return Unit
            }

            24 -> {
                return Unit
            }

            25 -> {
                return Unit
            }

            26 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "mobile_input_login", receiver)
                SemanticsPropertySetters.d(receiver, "Enter your mobile number.")
                return Unit
            }

            27 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "get_started_now_chip", receiver)
                SemanticsPropertySetters.d(receiver, "Get Started")
                return Unit
            }

            28 -> {
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "back_icon", receiver)
                return Unit
            }

            else -> {
                // Ids without a case, such as 6, 15, 16, 19 to 22 or anything above 28, land here
                // and expect a SemanticsPropertyReceiver.
                val receiver = arg1 as SemanticsPropertyReceiver
                Z.w(receiver, "\$this\$semantics", receiver, "login_next_chip", receiver)
                SemanticsPropertySetters.d(receiver, "Next Button")
                return Unit
            }
        }
    }
}
