package com.lanletra.recruiter.base.entitiesv2

import app.network3.MoshiProvider
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A job list answer in the server's JSON form, read through the Moshi the app builds, then turned
 * into the dashboard's Job as DashboardActionHandler does.
 */
class JobListParsingTest {

    private val answer = """
        {
          "jobs": [
            {
              "job_id": "4711",
              "job_title": "Delivery Executive",
              "no_of_openings": 3,
              "salary": "15000 - 18000",
              "category_id": 12,
              "createdAt": "2024-03-05T10:15:30.250Z",
              "live_date": "2024-03-06T00:00:00Z",
              "show_view_all_candidates": "true",
              "is_job_repostable": true,
              "pending_count": 7,
              "status": "ENABLED"
            },
            { "job_id": "abc", "job_title": "Cook" }
          ],
          "current_page": 2,
          "total_pages": 5,
          "total_jobs": 42,
          "load_more": true
        }
    """.trimIndent()

    @Test
    fun jobListAnswerGivesJobsWithTheirFieldsAndDates() {
        val response = MoshiProvider.createMoshi().adapter(JobListResponse::class.java).fromJson(answer)!!

        assertEquals(2, response.currentPage)
        assertEquals(5, response.totalPages)
        assertEquals(42, response.totalJobs)
        assertEquals(10, response.jobsPerPage)
        assertTrue(response.loadMore)
        assertEquals(2, response.jobs.size)

        val job = response.jobs[0].toJob()
        assertEquals(4711L, job.jobId)
        assertEquals("Delivery Executive", job.jobTitle)
        assertEquals(3, job.noOfOpening)
        assertEquals(7, job.pendingCount)
        assertEquals("ENABLED", job.status)
        assertEquals(12L, job.categoryId)
        assertTrue(job.isJobRepostable)
        assertEquals(true, job.showViewAllCandidate)

        // parseDate reads milliseconds and a literal Z as UTC.
        val created = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = job.createdAt!! }
        assertEquals(2024, created.get(Calendar.YEAR))
        assertEquals(Calendar.MARCH, created.get(Calendar.MONTH))
        assertEquals(5, created.get(Calendar.DAY_OF_MONTH))
        assertEquals(10, created.get(Calendar.HOUR_OF_DAY))
        assertEquals(250, created.get(Calendar.MILLISECOND))
        // Without milliseconds the date does not parse.
        assertNull(job.liveDate)

        // A non-numeric id becomes 0; absent flags take their defaults.
        val second = response.jobs[1].toJob()
        assertEquals(0L, second.jobId)
        assertFalse(second.isJobRepostable)
        assertEquals(false, second.showViewAllCandidate)
        assertNull(second.createdAt)
    }
}
