/*
 * Enumerates four payment flows: credits, job purchase, job upgrade and boost.
 */
package com.lanletra.recruiter.base.enums

enum class PaymentFlow {
    CREDIT_PURCHASE,
    JOB_PURCHASE,
    JOB_UPGRADE,
    JOB_BOOST
}
