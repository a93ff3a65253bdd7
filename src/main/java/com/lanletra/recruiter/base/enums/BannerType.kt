/*
 * Maps a banner type string to its constant; null or unmatched strings give null.
 */
package com.lanletra.recruiter.base.enums

enum class BannerType(val type:String) {
    RIVE("rive");
    companion object {
        fun fromString(type:String?): BannerType? {
            return entries.firstOrNull{ it.type == type}
        }
    }
}
