package jobpost

/**
 * The Room DAO of the `job_post_deposit_reason` table. Its repository reads and writes through the
 * generated implementation ([JobPostDepositReasonHolder]) and the database's tasks.
 */
interface JobPostDepositReasonDao

/** The generated implementation, under the name the database builds it by. */
typealias JobPostDepositReasonHolder = app.recruiter.holders.JobPostDepositReasonHolder
