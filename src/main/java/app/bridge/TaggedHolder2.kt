package app.bridge

import app.applicant.ui.JobDetailsViewHolder
import app.solrobex.ApplicantAdapter
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * Image-load listener of a candidate card; [kind] selects what a finished load does with
 * [owner] and [payload].
 */
class TaggedHolder2(val kind: Int, val owner: Any?, val payload: Any?) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        when (kind) {
            // The intent banner's image is in: the card swaps to it and opens the offer on tap.
            8 -> (owner as JobDetailsViewHolder).onIntentBannerLoaded(payload as ApplicantAdapter)

            else -> {}
        }
    }
}
