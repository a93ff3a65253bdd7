package dashboard.jobs

import com.lanletra.recruiter.base.entities.dashboard.Job

/** Diffing of dashboard jobs: MultiItemDiffCallback(0) compares jobs by id and content. */
typealias JobDiffCallback = MultiItemDiffCallback<Job>
