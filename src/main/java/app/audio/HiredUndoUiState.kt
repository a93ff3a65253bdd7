/*
 * Holds what ApplicantCardContent's else branch reads: name, profile, gender, noOfHireCount.
 */
package app.audio

data class HiredUndoUiState(val name: String?, val profile: String?, val gender: String?, val noOfHireCount: Int) {
}
