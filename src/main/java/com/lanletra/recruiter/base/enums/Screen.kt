package com.lanletra.recruiter.base.enums

/**
 * The screens a web page or a dashboard action can send the recruiter to.
 */
enum class Screen {
    HOME,
    GTM,
    POST_JOB_PAGE_ONE,
    PAYMENT_PLAN,
    MANAGE_CREDIT_TRANSACTION_HISTORY;
}
