/*
 * Lists user types by string; fromString returns the exact, case-sensitive match, or null for null
 * or unknown input.
 */
package com.lanletra.recruiter.base.enums

enum class UserType(val type: String) {
    RECRUITER("RECRUITER"),
    BASIC("BASIC"),
    ADMIN("ADMIN");

    companion object {
        fun fromString(type: String?): UserType? {
            return entries.find { it.type == type }
        }
    }
}
