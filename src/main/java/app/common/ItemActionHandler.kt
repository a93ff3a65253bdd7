package app.common

import app.profile.AppRatingBottomSheet

/**
 * The answer to a submitted app rating ([kind] 21, the only one built): the rating sheet closes,
 * without the skip event it logs for a dismissal without submitting. [owner] is the sheet,
 * [text] the feedback sent and [view] the tapped submit view.
 */
class ItemActionHandler(
    private val owner: Any?,
    private val text: Any?,
    private val view: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val sheet = owner as AppRatingBottomSheet
        sheet.trackSkip = false
        if (sheet.isAdded) sheet.dismissAllowingStateLoss()
    }
}
