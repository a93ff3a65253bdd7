@file:JvmName("BoostDetailsExt")

package com.lanletra.recruiter.base.enums

import com.lanletra.recruiter.base.entities.dashboard.BoostDetails

/** showMiniBoostCard(details) in receiver form, as `job?.boostDetails.showMiniBoostCard()`. */
fun BoostDetails?.showMiniBoostCard(): Boolean = showMiniBoostCard(this)
