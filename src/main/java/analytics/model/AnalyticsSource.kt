package analytics.model

/**
 * Where a user session came from (UTM-style fields read from a link or a notification's extras).
 * Any field may be missing; [extras] holds the other source parameters.
 */
class AnalyticsSource(
    var source: String? = null,
    var medium: String? = null,
    var campaignName: String? = null,
    var campaignId: String? = null,
    var content: String? = null,
    var term: String? = null,
    var extras: MutableMap<String, String> = HashMap(),
) {
    override fun toString(): String =
        "AnalyticsSource(source=$source, medium=$medium, campaignName=$campaignName, " +
            "campaignId=$campaignId, content=$content, term=$term, extras=$extras)"
}
