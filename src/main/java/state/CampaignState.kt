package state

/**
 * What the device remembers of one in-app campaign: how often it was shown, when it was last
 * shown (seconds) and whether it is still active.
 */
data class CampaignState(
    val showCount: Long,
    val lastShowTime: Long,
    val isActive: Boolean,
)
