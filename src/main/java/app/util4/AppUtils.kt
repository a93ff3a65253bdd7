/*
 * Sends a recruiter user's identity, install status and profile fields to MoEngage as user
 * attributes, and wraps fragment navigation and fragment-result passing. updateUserAttributes
 * first sets the unique id and records a one-time event, then sends each identity field that is
 * present, then a map of general attributes. The install status is mapped to AppStatus by enum
 * name, so a name with no matching constant makes valueOf throw IllegalArgumentException. Fragment
 * results go through the activity's supportFragmentManager, so a result set by one fragment
 * reaches a listener registered by another fragment of the same activity.
 */
package app.util4

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.base.entities.User
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import app.user.prefs.AnalyticsEvent as EventType
import app.user.prefs.AppPrefs as PreferenceStore
import app.ui.credits.CommonUtils
import androidx.navigation.NavDirections
import app.ui.common.AppColors
import theme.benefitText
import theme.boldText
import theme.regularText
import app.session.BaseFragment
import java.util.HashMap

abstract class AppUtils() {

    companion object {

        @JvmOverloads
        @JvmStatic
        fun updateUserAttributes(
            context: Context,
            user: User? = null,
            installState: events.InstallStatus? = null
        ) {

            /**
             * Identify user in MoEngage
             */

            user?.id?.let { userId ->

                MoEAnalyticsHelper.setUniqueId(context, userId)

                // The "is_moe_init" flag lets MOENGAGE_USER_REC be tracked only on the first call
                // that has a non-null user id, even if a later call has a different id; the event
                // is tracked before the flag is written, so if tracking throws, the flag stays
                // false and the next call tries again.
                if (!PreferenceStore.preferences.getBoolean("is_moe_init", false)) {
                    CommonUtils.trackContextEvent(context, EventType.MOENGAGE_USER_REC)
                    PreferenceStore.preferences.edit().putBoolean("is_moe_init", true).apply()
                }
            }

            /**
             * Track install state
             */

            installState?.let { status ->

                MoEAnalyticsHelper.setAppStatus(context, AppStatus.valueOf(status.name))
            }

            /**
             * Primary identity
             */

            user?.mobile
                ?.takeIf(String::isNotBlank)
                ?.let {
                    // Blank or whitespace-only mobile numbers are skipped, unlike the name, first
                    // name, last name and email below, which are sent whenever they are non-null,
                    // even if empty.
                    MoEAnalyticsHelper.setMobileNumber(context, it)
                }

            user?.name?.let {
                MoEAnalyticsHelper.setUserName(context, it)
            }

            user?.firstName?.let {
                MoEAnalyticsHelper.setFirstName(context, it)
            }

            user?.lastName?.let {
                MoEAnalyticsHelper.setLastName(context, it)
            }

            user?.email?.let {
                MoEAnalyticsHelper.setEmailId(context, it)
            }

            /**
             * General Attributes
             */

            val attributes = HashMap<String, Any>()
            // This entry is always put, so the map is never empty and every call sends at least
            // one attribute; company city needs both company and its city to be non-null.
            attributes["JHR AppVersion"] = 230010901
            user?.designation?.let {
                attributes["JHR Designation"] = it
            }
            user?.companyName?.let {
                attributes["JHR Company Name"] = it
            }
            user?.company?.city?.let {
                attributes["JHR Company City"] = it
            }
            // HashMap iteration order is unspecified, so the attributes are not necessarily sent
            // in the order they were put.
            attributes.forEach { (name, value) ->
                MoEAnalyticsHelper.setUserAttribute(context, name, value)
            }
        }

        @JvmStatic
        fun updateWhatsAppAttributes(
            context: Context,
            user: User?
        ) {
            // A null user returns before any SDK call.
            user ?: return

            HashMap<String, Any>().apply {

                user.whatsAppStatus?.let {
                    put("JHR WhatsApp Status", it)
                }

                // Both keys take the same whatsAppStatus value, so they are sent together or, when
                // the status is null, the map stays empty and nothing is sent.
                user.whatsAppStatus?.let {
                    put("moe_wa_subscription", it)
                }

                forEach { (name, value) ->
                    MoEAnalyticsHelper.setUserAttribute(context, name, value)
                }
            }
        }

        @JvmStatic
        fun navigateToDestination(
            fragment: Fragment,
            destination: NavDirections
        ) {
            // findNavController throws IllegalStateException when the fragment is not inside a
            // navigation host.
            val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
            val currentDestination = navController.currentDestination
            // Navigation happens only when a current destination exists and resolves
            // destination.actionId. Otherwise the call does nothing.
            if (currentDestination != null && currentDestination.getAction(destination.actionId) != null) {
                navController.navigate(destination)
            }
        }

        /** [navigateToDestination] under the name the login and e-mail OTP screens call it by. */
        @JvmStatic
        fun navigate(fragment: Fragment, destination: NavDirections) {
            navigateToDestination(fragment, destination)
        }

        /** Tells the listeners of [key] (on the activity's fragment manager) with an empty result. */
        @JvmStatic
        fun notifyFragmentResult(fragment: Fragment, key: String) = clearFragmentResult(fragment, key)

        @JvmStatic
        fun listenForFragmentResult(
            fragment: BaseFragment,
            key: String,
            callback: (String, Bundle) -> Unit
        ) {

            // requireActivity throws if the fragment is not attached, and viewLifecycleOwner
            // throws outside the fragment's view lifetime; the listener is removed when the view
            // is destroyed, and setting another listener for the same key on this manager replaces
            // this one.
            fragment.requireActivity()
                .supportFragmentManager
                .setFragmentResultListener(
                    key,
                    fragment.viewLifecycleOwner
                ) { requestKey, bundle ->

                    callback(requestKey, bundle)
                }
        }

        @JvmStatic
        fun setFragmentResult(
            bundle: Bundle,
            fragment: Fragment,
            key: String
        ) {

            // If no listener for key is active, the fragment manager keeps the bundle until one is
            // set; a second result for the same key before then replaces the first.
            fragment.requireActivity()
                .supportFragmentManager
                .setFragmentResult(key, bundle)
        }

        @JvmStatic
        fun clearFragmentResult(
            fragment: Fragment,
            key: String
        ) {
            // The empty Bundle reaches listeners as an ordinary result, so a listener can tell a
            // cleared key from a real result only by what the bundle contains.
            setFragmentResult(
                Bundle(),
                fragment,
                key
            )
        }

        /**
         * Tells the tracking SDK (MoEngage, not served: see stubs/) whether this launch is a first
         * install or an update, in the compiled default-argument form the splash calls (bit 1 of
         * mask: no extra given). The stand-in SDK records nothing.
         */
        @JvmStatic
        fun reportAppEvent(context: Context, extra: Any?, status: events.InstallStatus, mask: Int) {
            // extra must be null or a User, since the as User? cast throws ClassCastException for
            // any other type; a null extra sends only the install status and the fixed attribute.
            updateUserAttributes(context, extra as User?, status)
        }
    }
}
