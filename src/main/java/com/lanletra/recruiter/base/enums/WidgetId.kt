/*
 * Lists widget identifiers by snake_case id; fromString returns the entry whose id matches
 * exactly, or null when the input is null or unmatched.
 */
package com.lanletra.recruiter.base.enums

enum class WidgetId(val id: String) {
    CONTACT_US("contact_us"),
    CREDITS("credits"),
    DATABASE_SEARCH("database_search"),
    DATABASE_BANNER("database_banner"),
    TEAM("team"),
    REFER_WIDGET("refer_widget");

    companion object {
        fun fromString(id: String?): WidgetId? {
            return entries.find { it.id == id }
        }
    }
}
