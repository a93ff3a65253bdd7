/*
 * Lists widget action kinds keyed by lowercase strings; fromString returns the exact,
 * case-sensitive match, or null for null or unknown input.
 */
package com.lanletra.recruiter.base.enums

enum class WidgetActionType(val type: String) {
    NAVIGATE("navigate"),
    API_CALL("api_call"),
    MODAL("modal"),
    DOWNLOAD("download"),
    VIDEO("video"),
    EXTERNAL_LINK("external_link");

    companion object {
        fun fromString(type: String?): WidgetActionType? {
            return entries.find { it.type == type }
        }
    }
}
