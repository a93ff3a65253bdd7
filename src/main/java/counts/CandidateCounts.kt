package counts

/** Applicant counts of a job's tabs, in tab order: unactioned, actioned, hired, rejected. */
data class CandidateCounts(val unactioned: Int, val actioned: Int, val hired: Int, val rejected: Int)
