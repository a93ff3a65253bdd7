/*
 * Hands the titles to the insert of the paging source's jobTitleDao.
 */
package app.jobpost

import com.lanletra.recruiter.base.entitiesv2.JobTitle

internal suspend fun insertJobTitlesCoroutine(jobTitlePagingSource: JobTitlePagingSource, titles: List<JobTitle>) {

    jobTitlePagingSource.jobTitleDao.insert(titles)

}
