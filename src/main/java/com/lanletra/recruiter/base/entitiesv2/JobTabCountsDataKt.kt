/*
 * Maps a tab's tab_id to a TabType after lowercasing it, so "Draft" gives DRAFT and any unknown id
 * gives null.
 */
@file:JvmName("JobTabCountsDataKt")

package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.enums.TabType

fun JobTabCountsTab.getTabType(): TabType? =
    when (tabId.lowercase()) {
      "live" -> TabType.LIVE
      "under_review" -> TabType.UNDER_REVIEW
      "draft" -> TabType.DRAFT
      "close_reject" -> TabType.CLOSE_REJECT
      else -> null
    }
