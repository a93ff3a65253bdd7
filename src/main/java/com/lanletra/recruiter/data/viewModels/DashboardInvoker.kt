/*
 * Chooses between two DashboardVM paging-source factories when invoked: selector 0 calls the
 * live-jobs one and any other value calls the under-review one, each given the same flag reference
 * and view model.
 */
package com.lanletra.recruiter.data.viewModels

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class DashboardInvoker(
    val state: Ref.BooleanRef,
    val viewModel: DashboardVM,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (this.selector) {
            0 -> DashboardVM.createLiveJobsPagingSource(
                this.state,
                this.viewModel
            )
            else -> DashboardVM.createUnderReviewJobsPagingSource(
                this.state,
                this.viewModel
            )
        }
}
