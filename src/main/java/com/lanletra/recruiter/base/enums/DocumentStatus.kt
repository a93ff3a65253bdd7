/*
 * Maps a document status string to its constant by an exact, case-sensitive match on type. Null or
 * unknown strings yield null.
 */
package com.lanletra.recruiter.base.enums

enum class DocumentStatus(val type:String) {
    no_document("no_document"),
    under_review("under_review"),
    rejected("rejected"),
    verified("verified"),
    invalid("invalid"),
    in_progress("in_progress");
    companion object {
        fun fromString(type:String?): DocumentStatus? {
            return entries.firstOrNull{ it.type == type}
        }
    }
}
