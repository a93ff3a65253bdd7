package app.jobs2

import app.company.data.JobRepository

/**
 * The jobs screen's view model under the name the DI graph and the tab lambdas use; the screen asks
 * for it as [JobViewModel], which it is.
 */
class JobTabsViewModel(jobsRepository: JobRepository) : JobViewModel(jobsRepository)
