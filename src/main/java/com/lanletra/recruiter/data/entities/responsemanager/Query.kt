/*
 * Carries the parameters of one paged query: optional job, raw JSONArray filters, tab selection
 * and counts, with pageNo defaulting to 1.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.lanletra.recruiter.base.entities.dashboard.Job
import org.json.JSONArray

data class Query(val job: Job? = null,
                  val filters: JSONArray?,
                  val tabId: String? = null,
                  val subTabId: String? = null,
                  val unActionedCount: Int,
                  val actionedCount: Int,
                  val pageNo: Int = 1)
