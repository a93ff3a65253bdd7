/*
 * Holds the single constant CFlow, with no fields or lookup helper.
 */
package com.lanletra.recruiter.base.enums

enum class DocumentVerificationAB {
    CFlow
}
