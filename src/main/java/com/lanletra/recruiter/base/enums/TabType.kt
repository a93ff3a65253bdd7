/*
 * Enumerates tab types keyed by their string form.
 */
package com.lanletra.recruiter.base.enums

enum class TabType(val type: String) {
    LIVE(type = "live"),
    UNDER_REVIEW(type = "under_review"),
    /**
     * Its "under review" string, with a space, is a different key from UNDER_REVIEW's.
     */
    UNDER_REVIEW2(type = "under review"),
    CLOSE_REJECT(type = "close_reject"),
    DRAFT(type = "draft"),
    CLOSE_REJECT_ARCHIVED(type = "close_reject_archived");

    companion object {
        /**
         * Exact, case-sensitive match; null or unmatched input returns null.
         */
        fun fromString(type: String?): TabType? = entries.find { it.type == type }
    }
}
