/*
 * Holds fixed, read-only sets of template names and a device blocklist for shared lookups.
 */
package garbeto

internal object GarbeToConstants {

    val BASIC_TEMPLATES = setOf(
        "stylizedBasic", "imageBanner", "timer", "timerWithProgressbar"
    )
    /**
     * Adds the carousel and banner-text templates to the basic set.
     */
    val EXTENDED_TEMPLATES = setOf(
        "stylizedBasic", "imageCarousel", "imageBanner",
        "imageBannerText", "timer", "timerWithProgressbar"
    )

    val DEVICE_BLOCKLIST = setOf("VIVO")
}
