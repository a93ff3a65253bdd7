/*
 * Lists widget kinds by snake_case string; fromString returns the exact match, or null for null or
 * unknown input.
 */
package com.lanletra.recruiter.base.enums

enum class WidgetType(val type: String) {
    METRIC_CARD("metric_card"),
    ACTION_CARD("action_card"),
    FULL_WIDTH("full_width"),
    CUSTOM("custom");

    companion object {
        fun fromString(type: String?): WidgetType? {
            return entries.find { it.type == type }
        }
    }
}
