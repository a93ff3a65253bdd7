package com.lanletra.recruiter.data.repository.datasource

/**
 * Page numbering starts at one, not zero.
 */
private const val CMP_STARTING_PAGE_INDEX = 1
