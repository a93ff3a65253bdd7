/*
 * Plan levels, each tied to a type string that fromString maps back.
 */
package com.lanletra.recruiter.base.enums

enum class JobPlan(val type: String) {
    BASIC("BASIC"),
    PREMIUM("PREMIUM"),
    NOTHING("NOTHING");

    companion object {
        /**
         * Exact, case-sensitive match; null or unmatched text such as "basic" returns null.
         */
        fun fromString(type: String?): JobPlan? {
            return entries.find { it.type == type }
        }
    }
}
