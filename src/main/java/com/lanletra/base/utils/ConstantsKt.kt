/*
 * Defines the support phone number and the tel: URI built from it.
 */
@file:JvmName("ConstantsKt")

package com.lanletra.base.utils

const val CUSTOMER_CARE_NO = "18001234567"
const val DIAL_CUSTOMER_CARE_NO = "tel:$CUSTOMER_CARE_NO"
