@file:JvmName("OneTimeScreens")

package screens

import com.lanletra.recruiter.ui.EmptyScreen
import com.lanletra.recruiter.ui.Screen

/** The screen OneTimeUisActivity's state starts on: [EmptyScreen], until its content routes on. */
val ContentLambda: Screen = EmptyScreen.INSTANCE
