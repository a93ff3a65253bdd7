package rating

import app.profile.AppRatingBottomSheet

/**
 * A rating view's star-click callback, [kind] naming the sheet it serves. Kind 17 is the app-rating
 * sheet: once a star is chosen, the feedback part and the submit chip are shown.
 */
class StarClickHandler(private val owner: Any, private val kind: Int) : StarClickCallback {

    override fun invoke(rating: Int) {
        when (kind) {
            17 -> {
                val binding = (owner as AppRatingBottomSheet).binding ?: return
                binding.contentLayout.visibility = android.view.View.VISIBLE
                binding.chipSubmitFeedback.isEnabled = rating > 0
            }
            else -> throw IllegalStateException("No star-click handler for kind $kind")
        }
    }
}
