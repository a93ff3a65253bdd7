package profile.credits

/**
 * What the profile's credits card shows: beta flag, available credits, how many expire and when,
 * and the expiry message.
 */
data class ProfileCredCardUiState(
    val isBeta: Boolean = false,
    val availableCredits: Int = 0,
    val expiringIn: Int = 0,
    val expiryDate: String = "",
    val expiryMessage: String = "",
)
