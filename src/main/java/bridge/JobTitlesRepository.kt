package bridge

import Bb.RecruiterApi
import androidx.paging.PagingData
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.lanletra.recruiter.base.entitiesv2.JobTitlesDao
import kotlinx.coroutines.flow.Flow

/**
 * The job titles the title picker pages through. The DI graph (ServiceProvider) sets the DAO and
 * the API first, then builds [titlesFlow] from a pager whose source
 * (app.jobpost.JobTitlePagingSource) reads both.
 */
class JobTitlesRepository {
    lateinit var titleDao: JobTitlesDao
    lateinit var apiInterface: RecruiterApi
    lateinit var titlesFlow: Flow<PagingData<JobTitle>>
}
