/*
 * Four payment status values, with PENDING and IN_PROGRESS kept as separate states.
 */
package com.lanletra.recruiter.base.enums

enum class PaymentStatus {
    SUCCESS,
    PENDING,
    FAILURE,
    IN_PROGRESS
}
