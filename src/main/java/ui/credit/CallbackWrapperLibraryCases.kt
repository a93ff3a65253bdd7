package ui.credit

import L7.l_2
import M6.t0_2
import android.content.Context
import androidx.fragment.app.Fragment
import app.ui.credits.getErrorMessage
import com.lanletra.recruiter.ui.cred.dashboard.ManageCreditBottomSheet
import app.state.StringResources.showErrorDialog

/*
 * Cases of CallbackWrapper that only library internals reach (the real library does this work);
 * kept aside, out of the build. Kind 1 builds a media3 PlayerView (androidx.media3:media3-ui) for
 * a player; nothing in the app creates CallbackWrapper with kind 1.
 */
class CallbackWrapperLibraryCases(private val target: Any, private val kind: Int) : Function1<Any, Any> {
    public override fun invoke(arg: Any): Any {
        when (kind) {
            1 -> {
                val context = arg as Context
                val view = l_2(context)
                view.setUseController(false)
                view.setPlayer(target as t0_2)
                view.setControllerAutoShow(false)
                val controller = view.A
                if (controller != null) {
                    controller.b()
                }
                return view
            }
        }
        return Unit
    }
}
