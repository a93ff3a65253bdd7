package jobpost

/**
 * The Room DAO of the `job_post_deposit_time` table. Its repository reads and writes through the
 * generated implementation ([JobPostDepositTimeHolder]) and the database's tasks.
 */
interface JobPostDepositTimeDao

/** The generated implementation, under the name the database builds it by. */
typealias JobPostDepositTimeHolder = app.recruiter.holders.JobPostDepositTimeHolder
