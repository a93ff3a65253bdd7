package callbacks

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * What the applicants screen does when a sheet it opened closes; [kind] picks it. Kind 5: the
 * candidate database sheet closed, so the list loads again (candidates may have been unlocked).
 */
class ClientResultCallback(private val fragment: SolroBexFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> if (fragment.isAdded) fragment.loadApplicants()
        }
    }
}
