package com.lanletra.recruiter.base.enums

import com.lanletra.recruiter.base.entities.dashboard.BoostDetails

/** Whether the mini boost card shows for these boost details: [showMiniBoostCard] on the receiver. */
fun BoostDetails?.showMiniBoostCard(): Boolean = showMiniBoostCard(this)
