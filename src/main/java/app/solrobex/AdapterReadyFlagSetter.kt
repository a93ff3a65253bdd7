package app.solrobex

import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

class AdapterReadyFlagSetter(
    private val fragment: SolroBexFragment
) {

    /**
     * Marks the response manager adapter as dirty.
     */
    suspend fun run() {
        // Only this flag is set; no other adapter state is touched here.
        fragment.rmAdapter.isDirty = true
    }
}
