package app.dorradex

import app.dashboard.DorraDexContent
import app.dashboard.ShareCallback
import app.ui.text.show
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

/**
 * Gets the job's stored category for a share; [kind] picks the screen. Kind 5: the candidate
 * manager draws the job's share card (DorraDexContent 2) into its share view, then shares it once
 * the card is laid out.
 */
class DorraDexCallback(private val kind: Int, private val owner: Any, private val dorraDex: DorraDex) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val fragment = owner as SolroBexFragment
                val category = value as Category? ?: return
                val share = ShareCallback(5, fragment, dorraDex)
                val view = fragment.binding.shareJobView
                view.setContent {
                    DorraDexContent(category, dorraDex, fragment, ShareCallback(7, fragment, share), 2).Content()
                }
                view.show()
                view.post { share() }
            }
        }
    }
}
