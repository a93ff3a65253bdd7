package rating

/**
 * What a rating view reports its interactions to; the listener tells the view which sheet hosts
 * it (see listeners.RatingInteractionHandler).
 */
interface RatingInteractionListener
