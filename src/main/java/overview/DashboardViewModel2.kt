package overview

import androidx.lifecycle.ViewModel
import app.company.data.JobRepository
import app.core3.TypedDelegate
import bridge.ProfileBridge

/**
 * Dashboard overview view model: the profile bridge, the pending team requests repository and the
 * jobs repository, each built by the DI graph.
 */
class DashboardViewModel2(
    private val profileBridge: ProfileBridge,
    private val pendingRequestRepository: TypedDelegate,
    private val jobRepository: JobRepository,
) : ViewModel()
