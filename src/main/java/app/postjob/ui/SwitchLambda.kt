package app.postjob.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.async.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.auth2.SignInDialogFragment
import app.core.util.TaggedHolder
import app.core2.StateException
import kotlin.Lazy as ValueHolder
import androidx.compose.foundation.gestures.DragScope
import app.messaging.cache.CoreRepository
import app.notification.NotificationHelper
import app.push.PushHandler
import app.push3.PushEventHandler
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import app.util6.CodecHelper
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.lanletra.recruiter.ui.postjob.ThanksFragment
import com.lanletra.recruiter.ui.profile.SettingFragment
import com.moengage.pushbase.internal.MoEPushReceiver
import com.moengage.pushbase.internal.MoEPushWorker
import com.moengage.pushbase.push.PushMessageListener
import com.moengage.richnotification.internal.MoERichPushIntentService
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runs one of several actions chosen by caseIndex. receiver and payload are cast per case, so a
 * pair of the wrong types throws ClassCastException only when invoke runs, not when the object is
 * built.
 */
class SwitchLambda : Lambda<Any?>, () -> Any? {
    val caseIndex: Int
    val receiver: Any?
    val payload: Any?

    constructor(caseIndex: Int, receiver: Any?, payload: Any?) : super(0) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.payload = payload
    }


    override fun invoke(): Any? {
        val payload = this.payload
        val receiver = this.receiver
        when (caseIndex) {
            // A non-null factory from the holder's value wins; otherwise the fragment's own
            // default factory is used. Cases 1, 2, 7 and 20 repeat this with other fragments.
            2 -> {
                val value = (payload as ValueHolder<*>).value
                val owner = value as? HasDefaultViewModelProviderFactory
                if (owner != null) {
                    val factory = owner.defaultViewModelProviderFactory
                    if (factory != null) return factory
                }
                return (receiver as ThanksFragment).defaultViewModelProviderFactory
            }
            else -> return null
        }
    }
}
