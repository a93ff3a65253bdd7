package gtm

import com.lanletra.recruiter.base.entities.gtm.GtmConfigData

/** What the GTM (account transfer) screen shows: loading, the slides with the request's status, or an error. */
sealed class GtmUiState {
    object Loading : GtmUiState()

    /**
     * The loaded slides, the transfer request's status (SUCCESS, REJECTED, IN_PROGRESS, PENDING)
     * and the e-mail address the user is told about; timestamp is the slides' total duration the
     * status was last asked with.
     */
    data class Content(
        val data: GtmConfigData,
        val status: String? = null,
        val email: String? = null,
        val timestamp: Long = 0L,
    ) : GtmUiState() {
        val config: GtmConfigData get() = data
    }

    data class Error(val message: String) : GtmUiState()
}
