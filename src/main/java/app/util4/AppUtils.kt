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
import common.EventType
import common.PreferenceStore
import components.AppButton
import events.EventTracker
import androidx.navigation.NavDirections as K_2
import app.ui.common.AppColors
import theme.benefitText
import theme.boldText
import theme.regularText
import app.session.BaseFragment
import java.util.HashMap

abstract class AppUtils() {

    companion object {

        /**
         * Java callers get overloads taking context only, context and user, or all three.
         */
        @JvmOverloads
        @JvmStatic
        fun updateUserAttributes(
            context: Context,
            user: User? = null,
            installState: pe.a_2? = null
        ) {

            /**
             * Identify user in MoEngage
             */

            user?.id?.let { userId ->

                rd.k_2.c?.let {
                    jd.c_2.m(it, context, userId)
                }

                // The preference flag makes MOENGAGE_USER_REC fire once per preferences store. It
                // is set only after tracking, and apply() writes it asynchronously.
                if (!PreferenceStore.preferences.getBoolean("is_moe_init", false)) {
                    EventTracker.track(context, EventType.MOENGAGE_USER_REC, null, 6)
                    PreferenceStore.preferences.edit().putBoolean("is_moe_init", true).apply()
                }
            }

            /**
             * Track install state
             */

            installState?.let { status ->

                rd.k_2.c?.let { instance ->
                    val handler = rd.f_2.e(instance)
                    val handlerSdkInstance = handler.a
                    // A failure while submitting the install-update task is passed to
                    // handlerSdkInstance.d instead of reaching the caller.
                    try {
                        handlerSdkInstance.e.r(
                            Ed.c_2("INSTALL_UPDATE_TASK", true, r4.q_2(handler, context, status, 1))
                        )
                    } catch (e: Throwable) {
                        handlerSdkInstance.d.a(1, e, rd.e_2(handler, 13))
                    }
                }
            }

            /**
             * Primary identity
             */

            user?.mobile
                ?.takeIf(String::isNotBlank)
                ?.let {
                    jd.c_2.o(context, it, "USER_ATTRIBUTE_USER_MOBILE")
                }

            user?.name?.let {
                jd.c_2.o(context, it, "USER_ATTRIBUTE_USER_NAME")
            }

            user?.firstName?.let {
                jd.c_2.o(context, it, "USER_ATTRIBUTE_USER_FIRST_NAME")
            }

            user?.lastName?.let {
                jd.c_2.o(context, it, "USER_ATTRIBUTE_USER_LAST_NAME")
            }

            user?.email?.let {
                jd.c_2.o(context, it, "USER_ATTRIBUTE_USER_EMAIL")
            }

            /**
             * General Attributes
             */

            val attributes = HashMap<String, Any>()
            // The version constant is always present, so jd.c_2.q runs on every call, even with a
            // null user.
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
            jd.c_2.q(
                context,
                attributes
            )
        }

        @JvmStatic
        fun updateWhatsAppAttributes(
            context: Context,
            user: User?
        ) {
            // A null user sends nothing. A user without a WhatsApp status still sends an empty
            // map.
            user ?: return

            HashMap<String, Any>().apply {

                // The same status value is stored under both keys.
                user.whatsAppStatus?.let {
                    put("JHR WhatsApp Status", it)
                }

                user.whatsAppStatus?.let {
                    put("moe_wa_subscription", it)
                }

                jd.c_2.q(
                    context,
                    this
                )
            }
        }

        @JvmStatic
        fun navigateToDestination(
            fragment: Fragment,
            destination: K_2
        ) {
            val navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
            val currentDestination = navController.currentDestination
            // Navigation happens only when a current destination exists and resolves
            // destination.actionId. Otherwise the call does nothing.
            if (currentDestination != null && currentDestination.getAction(destination.actionId) != null) {
                navController.navigate(destination)
            }
        }

        /** [navigateToDestination] under the name the e-mail screens call it by. */
        @JvmStatic
        fun navigate(fragment: Fragment, destination: K_2) = navigateToDestination(fragment, destination)

        /** Tells the listeners of [key] (on the activity's fragment manager) with an empty result. */
        @JvmStatic
        fun notifyFragmentResult(fragment: Fragment, key: String) = clearFragmentResult(fragment, key)

        @JvmStatic
        fun listenForFragmentResult(
            fragment: BaseFragment,
            key: String,
            callback: (String, Bundle) -> Unit
        ) {

            // The listener lives on the activity's fragment manager, which setFragmentResult also
            // uses, so the key must match on both sides. It is tied to the view lifecycle, which
            // must exist when this is called.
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

            fragment.requireActivity()
                .supportFragmentManager
                .setFragmentResult(key, bundle)
        }

        @JvmStatic
        fun clearFragmentResult(
            fragment: Fragment,
            key: String
        ) {
            setFragmentResult(
                Bundle(),
                fragment,
                key
            )
        }

        @Composable
        @JvmStatic
        fun PremiumBenefitsSection(
            premiumBenefits: ArrayList<String>,
            onCloseClick: () -> Unit,
            onGetStarted: () -> Unit
        ) {

            LocalContext.current

            // The same top-rounded shape is given to shadow and background so the shadow follows
            // the corners.
            Box(
                modifier = Modifier
                    .shadow(4.dp, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {

                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(2131231195),
                        contentDescription = "Top Content",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )

                    Column(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {

                        premiumBenefits.forEachIndexed { _, benefit ->

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                Image(
                                    painter = painterResource(2131231374),
                                    contentDescription = "Green Check Image",
                                    modifier = Modifier.size(20.dp)
                                )

                                Text(
                                    text = benefit,
                                    style = MaterialTheme.typography.benefitText.copy(color = AppColors.BenefitText)
                                )
                            }
                        }
                    }

                    val regularStyle = MaterialTheme.typography.regularText
                    val boldStyle = MaterialTheme.typography.boldText

                    Text(
                        text = buildAnnotatedString {
                            withStyle(regularStyle.toSpanStyle()) {
                                append("Use ")
                            }
                            withStyle(boldStyle.toSpanStyle()) {
                                append("Job Hai Credits")
                            }
                            withStyle(regularStyle.toSpanStyle()) {
                                append(" to post your first premium job")
                            }
                        },
                        modifier = Modifier.padding(start = 20.dp, top = 31.dp, end = 20.dp),
                        color = AppColors.MutedForeground,
                        textAlign = TextAlign.Center
                    )

                    Row(
                        modifier = Modifier.padding(top = 35.dp, bottom = 28.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        AppButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 46.dp, end = 46.dp),
                            null,
                            "Get Started",
                            46.dp,
                            15.sp,
                            { onGetStarted() },
                            false
                        )
                    }
                }

                // Declared after the Column inside the Box, so it draws on top. Because clickable
                // precedes padding, the touch area is 42 by 49 dp around the 21 dp icon.
                Image(
                    painter = painterResource(2131231301),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            onCloseClick()
                        }
                        .padding(top = 28.dp, end = 21.dp)
                        .size(21.dp)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(AppColors.MutedForeground)
                )
            }
        }

        /**
         * Tells the tracking SDK (MoEngage, not served: see stubs/) whether this launch is a first
         * install or an update, in the compiled default-argument form the splash calls (bit 1 of
         * mask: no extra given). The stand-in SDK records nothing.
         */
        @JvmStatic
        fun reportAppEvent(context: Context, extra: Any?, status: events.InstallStatus, mask: Int) {
        }
    }
}
