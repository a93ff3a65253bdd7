package app.dashboard2

import android.os.Bundle
import androidx.fragment.app.r0_2
import com.lanletra.recruiter.base.enums.DocumentVerificationSelection
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import kotlinx.coroutines.flow.update

class FragmentResultHandler(
    val fragment: UserDashboardFragment,
    val kind: Int,
) : r0_2 {
    override fun b(
        step: Bundle,
        key: String,
    ) {
        // Kind 0 publishes the whole bundle as the latest result. Other kinds ignore step and only
        // record the verification selection.
        when (kind) {
            0 -> {
                fragment.fragmentResult.update { step }
            }
            else -> {
                fragment.documentVerificationSelection = DocumentVerificationSelection
            }
        }
    }
}
