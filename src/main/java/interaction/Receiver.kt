package interaction

import app.profile.AppRatingBottomSheet
import listeners.RatingInteractionHandler

/** The app-rating sheet's listener on its rating view: it names the sheet as the view's host. */
class Receiver(sheet: AppRatingBottomSheet) : RatingInteractionHandler(sheet)
