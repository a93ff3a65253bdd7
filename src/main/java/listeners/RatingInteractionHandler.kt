package listeners

import rating.RatingInteractionListener

/** A rating view's listener bound to the sheet ([owner]) that hosts the view. */
open class RatingInteractionHandler(@JvmField val owner: Any?) : RatingInteractionListener
