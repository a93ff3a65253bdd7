/*
 * NPS status enum that separates an empty state from given or cancelled.
 */
package com.lanletra.recruiter.base.enums

enum class NpsStatus {
    Empty,
    Given,
    Cancelled
}
