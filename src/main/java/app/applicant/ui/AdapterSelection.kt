package app.applicant.ui

/** The applicant list's audio player (candidateviews.CandidateMediaController). */
typealias AdapterSelection = candidateviews.CandidateMediaController
